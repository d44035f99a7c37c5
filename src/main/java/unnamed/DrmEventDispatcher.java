/*
 * Routes MediaDrm events to one of three handlers chosen by kind, passing the drm, session id,
 * event, extra and data arguments through unchanged.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class DrmEventDispatcher implements MediaDrm.OnEventListener {

    public final int kind;

    public final Object target;

    public final Object listener;

    public DrmEventDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.listener = obj2;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] bArr, int i, int i2, byte[] bArr2) {
        // Kinds 0 and 1 go to the static c of each player library's FrameworkMediaDrm with
        // listener as its event listener; any other kind calls a on target.
        switch (this.kind) {
            case 0:
                FrameworkMediaDrm.c((FrameworkMediaDrm) this.target, (ExoMediaDrm.OnEventListener) this.listener, mediaDrm, bArr, i, i2, bArr2);
                return;
            case 1:
                androidx.media3.exoplayer.drm.FrameworkMediaDrm.c((androidx.media3.exoplayer.drm.FrameworkMediaDrm) this.target, (androidx.media3.exoplayer.drm.ExoMediaDrm.OnEventListener) this.listener, mediaDrm, bArr, i, i2, bArr2);
                return;
            default:
                ((com.adsurge.adn.n.n) this.target).a((com.adsurge.adn.n.l.b) this.listener, mediaDrm, bArr, i, i2, bArr2);
                return;
        }
    }
}
