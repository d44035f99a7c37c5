package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * The MREC view's request and revenue listener: a paid impression is reported as shown and as
 * revenue.
 */
public final class MrecCallbacks implements MaxAdRevenueListener, MaxAdRequestListener {
    public final MrecAdView owner;

    public MrecCallbacks(MrecAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onAdRequestStarted(String adUnitId) {
        owner.adListener.onAdRequest(owner.ad);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        owner.adListener.onAdShown(AdHelper.toAd(ad, ad.getRevenue()));
        owner.adListener.onAdRevenue(AdHelper.toAd(ad, ad.getRevenue()));
    }
}
