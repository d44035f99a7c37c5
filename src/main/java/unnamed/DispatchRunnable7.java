/*
 * Packages a target object and a long so that a later run call hands the long to one of eight
 * handlers, with kind choosing how target is cast. Most cases forward to a static helper on the
 * target's class. Case 2 updates a date picker's error text, and case 5 stores the value in shared
 * preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class DispatchRunnable7 implements Runnable {
    public final Object target;
    public final long value;
    /**
     * Values 0 to 6 select explicit cases, and anything else goes to the default branch. A target
     * that does not match the chosen case surfaces as ClassCastException.
     */
    public final int kind;

    public DispatchRunnable7(
            Object target,
            long value,
            int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) target, value);
                break;
            case 1:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.a(
                        (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target, value);
                break;
            case 2:
                com.google.android.material.datepicker.g datePicker = (com.google.android.material.datepicker.g) target;
                // The date text has its ordinary spaces swapped for char 160, a no-break space, so
                // that the inserted date stays on one line in the error message.
                String formatted = DeviceInfo2.formatDate(value);
                datePicker.b.setError(
                        String.format(datePicker.f, formatted.replace(' ', (char) 160)));
                datePicker.a();
                break;
            case 3:
                MRAIDPresenter.a((MRAIDPresenter) target, value);
                break;
            case 4:
                PreloadMediaSource.d((PreloadMediaSource) target, value);
                break;
            case 5:
                PreferenceCache cache = (PreferenceCache) target;
                SharedPreferences.Editor editor = cache.preferences.edit();
                editor.putLong("ixtafen_sdk_first_time", value);
                // commit writes synchronously on the calling thread and returns whether the write
                // succeeded. That result is ignored here, so a failed write under
                // "ixtafen_sdk_first_time" goes unnoticed.
                editor.commit();
                break;
            case 6:
                com.ironsource.cb.j((com.ironsource.cb) target, value);
                break;
            default:
                com.adsurge.adn.m.e.a adnTarget = (com.adsurge.adn.m.e.a) target;
                adnTarget.a(value);
                break;
        }
    }
}
