/*
 * Callbacks for an ad's lifecycle, each receiving the Ad involved. Implementers must supply
 * onAdShown, onAdClosed, onAdClicked and onAdRewarded, while the request, load, failure and
 * revenue hooks default to doing nothing.
 */
package com.ixtafen.sdkx

interface AdListener {
    /**
     * 广告开始请求前调用
     */
    fun onAdRequest(ad: Ad) {}

    /**
     * 广告加载成功后调用
     */
    fun onAdLoaded(ad: Ad) {}

    /**
     * 广告加载失败后调用
     */
    fun onAdFailedToLoad(ad: Ad, e: Exception) {}

    /**
     * 广告打开后调用
     */
    fun onAdShown(ad: Ad)

    /**
     * 广告打开失败后调用
     */
    fun onAdFailedToShow(ad: Ad, e: Exception) {}

    /**
     * 广告收益报告（有广告展示且收益入账后调用）
     */
    fun onAdRevenue(ad: Ad) {}

    /**
     * 广告关闭后调用
     */
    fun onAdClosed(ad: Ad)

    /**
     * 广告点击后调用
     */
    fun onAdClicked(ad: Ad)

    /**
     * 激励视频广告激励后调用
     */
    fun onAdRewarded(ad: Ad)
}
