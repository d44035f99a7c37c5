package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdListener;
import com.ixtafen.sdkx.AdResult;
import com.ixtafen.sdkx.AdType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void forgetVideoId() {
        SdkCore.storedValues.remove("sdkX_videoId");
    }

    @Test
    public void videoSlotLoadsShowsRewardsAndReloads() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SdkCore.putStoredValue("sdkX_videoId", "sdkx_video_test");
        AdsManager.INSTANCE.setAdListener(new Recorder());
        AdsManager.loadAds(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdsManager.INSTANCE.hasAd(AdType.VIDEO));

        List<AdResult> results = new ArrayList<>();
        AdsManager.INSTANCE.showAd(AdType.VIDEO, result -> {
            results.add((AdResult) result);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(AdResult.REWARD), results);
        // the slot loads its next ad as soon as the shown one closes
        assertEquals(Arrays.asList("request", "loaded", "shown", "revenue", "rewarded", "closed", "request", "loaded"), events);
        assertTrue(AdsManager.INSTANCE.hasAd(AdType.VIDEO));
    }

    private final class Recorder implements AdListener {
        @Override public void onAdRequest(Ad ad) { events.add("request"); }
        @Override public void onAdLoaded(Ad ad) { events.add("loaded"); }
        @Override public void onAdFailedToLoad(Ad ad, Exception e) { events.add("load failed"); }
        @Override public void onAdShown(Ad ad) { events.add("shown"); }
        @Override public void onAdFailedToShow(Ad ad, Exception e) { events.add("show failed"); }
        @Override public void onAdRevenue(Ad ad) { events.add("revenue"); }
        @Override public void onAdRewarded(Ad ad) { events.add("rewarded"); }
        @Override public void onAdClicked(Ad ad) { events.add("clicked"); }
        @Override public void onAdClosed(Ad ad) { events.add("closed"); }
    }
}
