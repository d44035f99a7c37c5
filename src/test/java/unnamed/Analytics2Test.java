package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.cynevel.Soul.sdkx.SoulSdkxPayVerify;
import com.ixtafen.service.core.ServerSetting;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JsBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Analytics2's jobs from the game's JS, with Analytics2 as the start's SdkXInitializer injects it. */
@RunWith(RobolectricTestRunner.class)
public class Analytics2Test {
    @Test
    public void gameEventsReachTheirEndpoints() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        JsBridge.call("jsb.reflection.callStaticMethod(\"com/cynevel/SoulSdk\", \"on_event_um\", \"(Ljava/lang/String;Ljava/lang/String;)V\", \"shop\", \"{\\\"item\\\":\\\"gem\\\"}\")");
        assertEquals("event shop {item=gem}", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
    }

    @Test
    public void privacyPolicyDialogOpensAndCloses() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        JsBridge.call("jsb.reflection.callStaticMethod(\"com/cynevel/SoulSdk\", \"showPrivacy\", \"(Ljava/lang/String;)V\", \"\")");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View page = dialog.getWindow().getDecorView();
        String html = shadowOf(find(page, WebView.class)).getLastLoadDataWithBaseURL().data;
        // the Google Play text for the default account, with the contact link
        assertTrue(html, html.contains("Privacy Policy") && html.contains("Publisher C") && html.contains("href=\"mailto:"));
        find(page, ImageButton.class).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void purchaseIsVerifiedByTheServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CountDownLatch answered = new CountDownLatch(1);
        StringBuilder body = new StringBuilder();
        server.createContext("/iap/purchase/google/submit", exchange -> {
            body.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"state\":200,\"purchaseState\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            answered.countDown();
        });
        server.start();
        String setting = System.getProperty(ServerSetting.PROPERTY);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Robolectric.buildActivity(AppActivity.class).setup();
            SoulSdkxPayVerify verify = new SoulSdkxPayVerify();
            verify.init();
            verify.startVerify("token-1", new JSONObject("{\"orderId\":\"GPA.1\",\"purchaseTime\":1,\"skuType\":\"inapp\",\"sku\":\"gem_100\","
                    + "\"price\":\"$0.99\",\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"USD\"}"));
            assertTrue(answered.await(5, TimeUnit.SECONDS));
            assertTrue(body.toString(), new JSONObject(body.toString()).has("sign"));
            // a verified purchase leaves the orders waiting for an answer
            for (int i = 0; i < 50 && PurchaseVerifier.instance.orders.containsKey("token-1"); i++) Thread.sleep(100);
            assertFalse(PurchaseVerifier.instance.orders.containsKey("token-1"));
        } finally {
            if (setting == null) System.clearProperty(ServerSetting.PROPERTY);
            else System.setProperty(ServerSetting.PROPERTY, setting);
            server.stop(0);
        }
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
