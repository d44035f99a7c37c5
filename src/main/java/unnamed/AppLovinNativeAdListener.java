/*
 * Receives AppLovin MAX native ad events for one NativeAd2 holder and reports clicks, loads and
 * load failures to the holder's callback. The holder keeps at most one loaded ad. A new load
 * destroys the previous ad through the same loader before storing the new one. Both loads and
 * failures clear the holder's loading flag. On expiry the held ad is destroyed only while its view
 * has no parent.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class AppLovinNativeAdListener extends MaxNativeAdListener {
    public final NativeAd2 ctx;
    public final MaxNativeAdLoader loader;

    public AppLovinNativeAdListener(final NativeAd2 context, final MaxNativeAdLoader loader) {
        super();
        this.ctx = context;
        this.loader = loader;
    }

    @Override
    public final void onNativeAdClicked(final MaxAd ad) {
        // getClass serves as a null check, so a null ad throws before any callback or state
        // change.
        ad.getClass();
        this.ctx.callback.onAdClicked(AdHelper.toAd(ad, 0.0));
    }

    @Override
    public final void onNativeAdExpired(final MaxAd ad) {
        ad.getClass();
        boolean isSet = this.ctx.loadedAd != null;
        if (isSet) {
            View adView = this.ctx.adView;
            // Only release the ad when it is not currently shown
            if ((adView != null ? adView.getParent() : null) == null) {
                this.loader.destroy(this.ctx.loadedAd);
                this.ctx.loadedAd = null;
            }
        }
    }

    @Override
    public final void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        adUnitId.getClass();
        error.getClass();
        this.ctx.loading = false;
        // Example: code -1 with message "timeout" yields "errCode:-1 msg:timeout".
        String msg = "errCode:" + error.getCode() + " msg:" + error.getMessage();
        this.ctx.callback.onAdFailedToLoad(this.ctx.placementId, new Exception(msg));
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView adView, final MaxAd ad) {
        ad.getClass();
        this.ctx.callback.onAdLoaded(AdHelper.toAd(ad, 0.0));
        MaxAd previous = this.ctx.loadedAd;
        // The old ad is destroyed before the field is overwritten, so a replaced ad is not left
        // unreleased.
        if (previous != null) {
            this.loader.destroy(previous);
        }

        this.ctx.loadedAd = ad;
        this.ctx.loading = false;
    }
}
