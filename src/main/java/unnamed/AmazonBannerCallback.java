package unnamed;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Hands the Amazon bid (or its error) to the banner's MAX view as a local extra and loads it
 * (MultiTaskHolder's banner case).
 */
public final class AmazonBannerCallback implements DTBAdCallback {
    public final ApplovinMaxBannerAd banner;

    public AmazonBannerCallback(ApplovinMaxBannerAd banner) {
        this.banner = banner;
    }

    public final void loadWith(String key, Object value) {
        MaxAdView view = (MaxAdView) banner.loadedView.get();
        if (view != null) {
            try {
                view.setLocalExtraParameter(key, value);
                view.loadAd();
            } catch (Throwable t) {
                t.printStackTrace();
                SdkCore.logInfo("safeRun err:" + t.getMessage());
            }
        }
    }

    @Override
    public void onFailure(AdError error) {
        loadWith("amazon_ad_error", error);
    }

    @Override
    public void onSuccess(DTBAdResponse response) {
        loadWith("amazon_ad_response", response);
    }
}
