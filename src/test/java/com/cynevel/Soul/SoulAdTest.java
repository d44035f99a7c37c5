package com.cynevel.Soul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoulAdTest {
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private AppActivity activity;
    private SoulAd ads;

    @Before
    public void initAds() throws Exception {
        java.lang.reflect.Field instance = SoulAd.class.getDeclaredField("mInstace");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.setOut(new PrintStream(printed, true));
        ads = SoulAd.getInstance();
        ads.init();
        ads.initAds("key", "banner", "inter");
        awaitEvent("JS cc.game.emit(\"SOUl_SDK_REWARD_LOAD_SUC\",\"913166a0919073fc\");");
        awaitEvent("JS cc.game.emit(\"SOUl_SDK_INTERS_LOAD_SUC\",\"06226f31f774ef76\");");
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    @Test
    public void rewardedLoadsAndPlays() throws Exception {
        assertEquals(1, ads.isRewarded());
        ads.playReward("shop");
        awaitEvent("SOUl_SDK_REWARD_CLOSE");
        String js = printed.toString();
        int show = js.indexOf("cc.game.emit(\"SOUL_SDK_REWARD_SHOW\",\"913166a0919073fc\")");
        int earned = js.indexOf("cc.game.emit(\"SOUl_SDK_REWARD_EARNED\",\"913166a0919073fc#AppLovin Test#0.005\")");
        int paid = js.indexOf("cc.game.emit(\"SOUL_SDK_REWARD_PAID\",\"913166a0919073fc#AppLovin Test#0.005\")");
        int close = js.indexOf("cc.game.emit(\"SOUl_SDK_REWARD_CLOSE\",\"913166a0919073fc\")");
        assertTrue(js, 0 <= show && show < earned && earned < paid && paid < close);
        assertEquals(0, ads.isRewarded());

        // the JS loads by placement, not by unit id
        printed.reset();
        ads.loadReward("shop");
        awaitEvent("JS cc.game.emit(\"SOUl_SDK_REWARD_LOAD_SUC\",\"913166a0919073fc\");");
        assertEquals(1, ads.isRewarded());
    }

    @Test
    public void interstitialPlaysAndReloads() throws Exception {
        assertEquals(1, ads.isCanInters());
        ads.showInterstitial("level_end");
        awaitEvent("JS cc.game.emit(\"SOUl_SDK_INTERS_CLOSE\",\"AppLovin Test#level_end#0.005#06226f31f774ef76\");");
        assertEquals(0, ads.isCanInters());

        printed.reset();
        ads.loadInters("level_end");
        awaitEvent("JS cc.game.emit(\"SOUl_SDK_INTERS_LOAD_SUC\",\"06226f31f774ef76\");");
        assertEquals(1, ads.isCanInters());
    }

    @Test
    public void bannerShowsAndHides() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof MaxAdView);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        ads.showBanner();
        drain();
        assertEquals(View.VISIBLE, banner.getVisibility());
        ads.hideBanner();
        drain();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void networkCheckAnswersTheSdkFacade() {
        assertTrue(ads.checkNetworkAvailable());
    }

    /** Runs the main looper and the engine thread until the text reaches the engine (5 s at most). */
    private void awaitEvent(String text) throws Exception {
        for (int i = 0; i < 500 && !printed.toString().contains(text); i++) {
            Thread.sleep(10);
            drain();
        }
        assertTrue(printed.toString(), printed.toString().contains(text));
    }

    private void drain() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(done::countDown);
        done.await();
    }
}
