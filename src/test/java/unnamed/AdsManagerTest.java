package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdListener;
import com.ixtafen.sdkx.AdResult;
import com.ixtafen.sdkx.AdType;
import com.ixtafen.sdkx.SdkxKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void theAppStartInjectsAdsManagerAsAds() {
        Robolectric.buildActivity(AppActivity.class).setup();
        assertSame(AdsManager.INSTANCE, SdkxKt.getAds());
        // SdkXInitializer copied the start's strings: the video unit AdsManager loads
        assertEquals("sdkx_video", SdkCore.getStoredValue("sdkX_videoId"));
    }

    /** Shows a video as the game asks for one, and gives the results it gets. */
    private static List<AdResult> showVideo() {
        List<AdResult> results = new ArrayList<>();
        AdsManager.INSTANCE.showAd(AdType.VIDEO, result -> {
            results.add((AdResult) result);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void videoSlotLoadsShowsRewardsAndReloads() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AdsManager.INSTANCE.setAdListener(new Recorder());
        AdsManager.loadAds(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdsManager.INSTANCE.hasAd(AdType.VIDEO));

        assertEquals(Arrays.asList(AdResult.REWARD), showVideo());
        // the slot loads its next ad as soon as the shown one closes
        assertEquals(Arrays.asList("request", "loaded", "shown", "revenue", "rewarded", "closed", "request", "loaded"), events);
        assertTrue(AdsManager.INSTANCE.hasAd(AdType.VIDEO));
    }

    @Test
    public void anUnreadyVideoGivesWayToAHigherValueReadyInterstitial() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AdsManager.loadAds(activity);
        shadowOf(Looper.getMainLooper()).idle();
        AdsManager.highValueInterstitialReplaceVideo = true;
        try {
            AdsManager.videoAd.revenue = 0.0;
            AdsManager.interstitialAd.revenue = 1.0;
            ((MaxRewardedAd) AdsManager.videoAd.ad).showAd();   // the video is used up
            assertTrue(AdsManager.INSTANCE.hasAd(AdType.VIDEO));
            assertEquals(Arrays.asList(AdResult.REWARD), showVideo());
        } finally {
            AdsManager.highValueInterstitialReplaceVideo = false;
        }
    }

    /** Records the video slot's events (the start's strings also give an interstitial and a banner). */
    private final class Recorder implements AdListener {
        private void add(Ad ad, String event) {
            if (ad.getType() == AdType.VIDEO) {
                events.add(event);
            }
        }

        @Override public void onAdRequest(Ad ad) { add(ad, "request"); }
        @Override public void onAdLoaded(Ad ad) { add(ad, "loaded"); }
        @Override public void onAdFailedToLoad(Ad ad, Exception e) { add(ad, "load failed"); }
        @Override public void onAdShown(Ad ad) { add(ad, "shown"); }
        @Override public void onAdFailedToShow(Ad ad, Exception e) { add(ad, "show failed"); }
        @Override public void onAdRevenue(Ad ad) { add(ad, "revenue"); }
        @Override public void onAdRewarded(Ad ad) { add(ad, "rewarded"); }
        @Override public void onAdClicked(Ad ad) { add(ad, "clicked"); }
        @Override public void onAdClosed(Ad ad) { add(ad, "closed"); }
    }
}
