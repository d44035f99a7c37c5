package unnamed;

import static org.junit.Assert.assertEquals;

import com.ixtafen.sdkx.SdkxKt;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JsBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Analytics2's jobs from the game's JS. SdkX is fixed at its first use in a class loader, so this
 * class runs in a configuration (and class loader) of its own, and injects Analytics2 first, as
 * SdkXInitializer does at the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixtafen.ads")
public class Analytics2Test {
    static {
        SdkxKt.injectSdkXComponent(Analytics2.INSTANCE);
    }

    @Test
    public void gameEventsReachTheirEndpoints() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        JsBridge.call("jsb.reflection.callStaticMethod(\"com/cynevel/SoulSdk\", \"on_event_um\", \"(Ljava/lang/String;Ljava/lang/String;)V\", \"shop\", \"{\\\"item\\\":\\\"gem\\\"}\")");
        assertEquals("event shop {item=gem}", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
    }
}
