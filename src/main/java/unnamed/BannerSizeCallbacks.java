/*
 * Recomputes the adaptive banner height in pixels whenever the device configuration changes. When
 * the height differs from the value stored in AdsManager, it saves the new height and rebuilds the
 * current banner, if there is one. The stored height and the banner reference are static state
 * shared with AdsManager. The memory-trim callbacks do nothing.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAdFormat;

public final class BannerSizeCallbacks implements ComponentCallbacks2 {
    public final AppCompatActivity activity;

    public BannerSizeCallbacks(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        MaxAdFormat maxAdFormat = MaxAdFormat.BANNER;
        AppCompatActivity activity = this.activity;
        // getAdaptiveSize gives the height in dp; multiplying by display density and truncating to
        // int gives pixels, e.g. 50 dp at density 2.75 gives 137.
        int height = (int) (maxAdFormat.getAdaptiveSize(activity).getHeight() * activity.getResources().getDisplayMetrics().density);
        if (height != AdsManager.bannerHeight) {
            AdsManager.bannerHeight = height;
            ApplovinMaxBannerAd maxBannerAd = AdsManager.bannerAd;
            if (maxBannerAd != null) {
                // The old view is torn down here, before the rebuild runnable is queued on the
                // banner activity's UI thread.
                maxBannerAd.destroyView(true);
                maxBannerAd.activity.runOnUiThread(new BannerRunnable(maxBannerAd, 0));
            }
        }
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int level) {
    }
}
