package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.ixtafen.sdkx.Ad
import com.ixtafen.sdkx.AdListener

class MaxAdEventForwarder(
    @JvmField val owner: ApplovinMaxBannerAd
) : MaxAdRevenueListener, MaxAdRequestListener {
    override fun onAdRequestStarted(ad: String) {
        // The request string replaces only the ad unit id on a copy; the owner's ad stays as it was.
        owner.adListener.onAdRequest(owner.ad.copy(adUnitId = ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        val listener: AdListener = owner.adListener
        listener.apply {
            // One revenue callback reports both a show and the revenue, each with its own Ad built
            // from the same revenue.
            onAdShown(AdHelper.toAd(ad, ad.revenue))
            onAdRevenue(AdHelper.toAd(ad, ad.revenue))
        }
    }

}
