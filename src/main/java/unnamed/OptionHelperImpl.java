package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

/**
 * Kind 19 (the only one written): the app open ad's listener. The ad is loaded again after it
 * closes or fails to show; a failed load leaves the next try to the next show.
 */
public final class OptionHelperImpl implements MaxAdListener {
    public final int kind;
    public final AppOpenAdController controller;
    public final MaxAppOpenAd appOpenAd;

    public OptionHelperImpl(int kind, AppOpenAdController controller, MaxAppOpenAd appOpenAd) {
        this.kind = kind;
        this.controller = controller;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        controller.loadPending = false;
        controller.adListener.onAdLoaded(AdHelper.toAd(ad, ad.getRevenue()));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        controller.loadPending = false;
        controller.adListener.onAdFailedToLoad(controller.splashAd, new Exception("errCode:" + error.getCode() + " msg:" + error.getMessage()));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        controller.adListener.onAdShown(AdHelper.toAd(ad, ad.getRevenue()));
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        controller.adListener.onAdClosed(AdHelper.toAd(ad, 0.0d));
        controller.loadPending = true;
        appOpenAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        controller.adListener.onAdClicked(AdHelper.toAd(ad, 0.0d));
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        controller.adListener.onAdFailedToShow(controller.splashAd, new Exception("errCode:" + error.getCode() + " msg:" + error.getMessage()));
        controller.loadPending = true;
        appOpenAd.loadAd();
    }
}
