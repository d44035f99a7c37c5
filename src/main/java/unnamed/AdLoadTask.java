package unnamed;

/**
 * Loads every ad slot AdsManager made, then shows a banner asked for before the ads were loaded
 * (BackgroundTask's case 3).
 */
public final class AdLoadTask implements Runnable {
    @Override
    public void run() {
        // Each ad slot that exists is loaded, and null slots are skipped.
        AdWrapper adWrapper = AdsManager.videoAd;
        if (adWrapper != null) {
            adWrapper.load();
        }
        AdWrapper adWrapper2 = AdsManager.videoAd2;
        if (adWrapper2 != null) {
            adWrapper2.load();
        }
        AdWrapper adWrapper3 = AdsManager.interstitialAd;
        if (adWrapper3 != null) {
            adWrapper3.load();
        }
        AdWrapper adWrapper4 = AdsManager.interstitialAd2;
        if (adWrapper4 != null) {
            adWrapper4.load();
        }
        HotInterstitialAd hotInterstitial = AdsManager.hotInterstitialAd;
        if (hotInterstitial != null) {
            hotInterstitial.load();
        }
        ApplovinMaxBannerAd applovinMaxBannerAd = AdsManager.bannerAd;
        if (applovinMaxBannerAd != null) {
            applovinMaxBannerAd.loadAd();
        }
        // The pending banner request is consumed once. The flag is cleared first, so if bannerAd
        // is null the request is dropped rather than retried.
        if (AdsManager.bannerRequested) {
            AdsManager.bannerRequested = false;
            ApplovinMaxBannerAd applovinMaxBannerAd2 = AdsManager.bannerAd;
            if (applovinMaxBannerAd2 != null) {
                applovinMaxBannerAd2.setGravity(AdsManager.bannerPosition);
            }
        }
    }
}
