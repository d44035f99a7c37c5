package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

/**
 * Kind 1 hides the banner view (single activity: it stays for the next show), 2 takes it off the
 * screen and drops it, 3 loads a new banner in it, 4 reloads after the banner closed, 5 retries a
 * failed load.
 */
public final class BannerViewTask implements Runnable {
    public final ApplovinMaxBannerAd banner;
    public final int kind;

    public BannerViewTask(ApplovinMaxBannerAd banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void run() {
        MaxAdView view = banner.adView;
        if (view == null) {
            return;
        }
        switch (kind) {
            case 1:
                view.setVisibility(View.GONE);
                return;
            case 2:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                banner.adView = null;
                banner.shown = false;
                return;
            default:
                banner.loadAd();
        }
    }
}
