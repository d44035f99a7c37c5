package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 0 takes the shown native ad view off the screen.
 */
public final class NativeCloseTask implements Runnable {
    public final NativeAd2 nativeAd;
    public final int kind;

    public NativeCloseTask(NativeAd2 nativeAd, int kind) {
        this.nativeAd = nativeAd;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = nativeAd.adView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        nativeAd.adView = null;
    }
}
