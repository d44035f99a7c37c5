package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixtafen.sdkx.WrapAdListener;

import java.util.List;

/**
 * An interstitial shown when the whole process comes back to the foreground after a stop (the
 * splash slot when no app open unit is set). skipSplashAdOnce skips one such show.
 */
public final class HotInterstitialAd extends AdWrapper implements LifecycleEventObserver {
    public boolean wasStopped;

    public HotInterstitialAd(Activity activity, String adUnitId, WrapAdListener listener, List<String> adUnitIds, int kind) {
        super(activity, adUnitId, listener, adUnitIds, kind);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            if (wasStopped) {
                if (SdkCore.sdkEnabled) {
                    SdkCore.sdkEnabled = false;
                } else {
                    show(null);
                }
            }
            wasStopped = false;
        } else if (event == Lifecycle.Event.ON_STOP) {
            wasStopped = true;
        }
    }
}
