/*
 * Adapts a PixelCopy completion to a static method, passing the stored BooleanHolder, the host
 * object and the copy result code.
 */
package unnamed;

import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final BooleanHolder frameTracker;
    public final com.inmobi.media.qg host;

    public PixelCopyCallback(BooleanHolder booleanHolder, com.inmobi.media.qg qgVar) {
        this.frameTracker = booleanHolder;
        this.host = qgVar;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        com.inmobi.media.qg.a(this.frameTracker, this.host, i);
    }
}
