/*
 * Forwards every ad callback as before and also tracks an ad_revenue event when a revenue callback
 * carries a positive value.
 */
package com.ixtafen.sdkx.extension

import com.ixtafen.sdkx.Ad
import com.ixtafen.sdkx.AdListener
import com.ixtafen.sdkx.WrapAdListener

class AdEventWrapAdListener(adListener: AdListener) : WrapAdListener(adListener) {

    override fun onAdRevenue(ad: Ad) {
        super.onAdRevenue(ad)
        if((ad.revenue?.value ?: 0.0) > 0.0) {
            YFEventHelper.trackAdEvent("ad_revenue", ad)
        }
    }
}
