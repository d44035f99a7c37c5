/*
 * AdListener that forwards every callback unchanged to the wrapped listener, so subclasses can
 * override single events, call super to keep forwarding, and add their own work around it.
 */
package com.ixtafen.sdkx

/**
 * Open so subclasses can intercept individual events; an override that skips super stops that
 * event reaching the wrapped listener.
 */
open class WrapAdListener(private var adListener: AdListener) : AdListener {
    override fun onAdClicked(ad: Ad) {
        adListener.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        adListener.onAdClosed(ad)
    }

    override fun onAdFailedToLoad(ad: Ad, e: Exception) {
        adListener.onAdFailedToLoad(ad, e)
    }

    override fun onAdFailedToShow(ad: Ad, e: Exception) {
        adListener.onAdFailedToShow(ad, e)
    }

    override fun onAdLoaded(ad: Ad) {
        adListener.onAdLoaded(ad)
    }

    override fun onAdRequest(ad: Ad) {
        adListener.onAdRequest(ad)
    }

    override fun onAdRevenue(ad: Ad) {
        adListener.onAdRevenue(ad)
    }

    override fun onAdRewarded(ad: Ad) {
        adListener.onAdRewarded(ad)
    }

    override fun onAdShown(ad: Ad) {
        adListener.onAdShown(ad)
    }
}
