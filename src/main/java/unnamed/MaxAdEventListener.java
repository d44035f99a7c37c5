package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * The app open ad's request and revenue listener.
 */
public final class MaxAdEventListener implements MaxAdRevenueListener, MaxAdRequestListener {
    public final AppOpenAdController owner;

    public MaxAdEventListener(AppOpenAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onAdRequestStarted(String adUnitId) {
        owner.adListener.onAdRequest(owner.splashAd);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        owner.adListener.onAdRevenue(AdHelper.toAd(ad, ad.getRevenue()));
    }
}
