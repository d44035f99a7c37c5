/*
 * Ad facade in which every member has a default: with nothing overridden, no ad is reported
 * available, the banner height is 0, and calls do nothing.
 */
package com.ixtafen.sdkx

import android.app.Activity

interface AdsComponent {

    val bannerHeight: Int get() = 0

    fun hasAd(type: AdType): Boolean {
        return false
    }

    fun showAd(type: AdType, callback: ((AdResult) -> Unit)? = null) {}

    /**
     * By default, gravity is ignored and the call is forwarded to showAd with BANNER.
     */
    fun showBanner(gravity: Int) { showAd(AdType.BANNER) }

    fun hideBanner() {}

    fun showNative(params: NativeAdParams) {}

    fun hideNative() {}

    fun setAdListener(adListener: AdListener) {}

    fun disableAd(type: AdType?) {}

    fun skipSplashAdOnce() {}

    fun showDebugger(activity: Activity) {}
}
