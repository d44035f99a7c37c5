package com.cynevel.Soul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixtafen.sdkx")
public class SoulEvntTest {
    @Test
    public void gameEventsReachSdkXAndFirebase() {
        List<String> sent = SdkXRecorder.start();
        Robolectric.buildActivity(AppActivity.class).setup();
        SoulEvnt.event_eas("lv_up", "{\"lv\":3,\"x\":null}");
        SoulEvnt.event_um("shop", "");
        SoulEvnt.event_adjust("purchase");
        SoulEvnt.YFSetUserProperty("vip", 2);
        SoulEvnt.onEventObject("open", "{\"from\":\"menu\"}");
        assertEquals("[YF lv_up {lv=3}, UMENG shop {}, ADJUST purchase null, YF vip=2, YF open {from=menu}]",
                sent.toString());
        // Firebase gets the parameter string whole, under "param"
        assertEquals("logEvent open {param={\"from\":\"menu\"}}", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }

    @Test
    public void adRevenueIsLoggedOnceTheDaysSumPassesOneCent() {
        Robolectric.buildActivity(AppActivity.class).setup();
        SoulEvnt.ad_revenue(0.004);
        SoulEvnt.ad_revenue(0.005);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
        SoulEvnt.ad_revenue(0.003);
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals(1, logged.size());
        String event = logged.get(0).msg;
        assertTrue(event, event.startsWith("logEvent Total_Ads_Revenue_001 ") && event.contains("value=0.012") && event.contains("currency=USD"));
        assertEquals("0", Cocos2dxLocalStorage.getItem("SUC_AD_MICROS"));
    }
}
