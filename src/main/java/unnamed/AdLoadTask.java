package unnamed;

/**
 * Loads every ad slot AdsManager made, then shows a banner asked for before the ads were loaded
 * (BackgroundTask's case 3).
 */
public final class AdLoadTask implements Runnable {
    @Override
    public void run() {
        // Each ad slot that exists is loaded, and null slots are skipped.
        AdWrapper video = AdsManager.videoAd;
        if (video != null) {
            video.load();
        }
        AdWrapper video2 = AdsManager.videoAd2;
        if (video2 != null) {
            video2.load();
        }
        AdWrapper interstitial = AdsManager.interstitialAd;
        if (interstitial != null) {
            interstitial.load();
        }
        AdWrapper interstitial2 = AdsManager.interstitialAd2;
        if (interstitial2 != null) {
            interstitial2.load();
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
