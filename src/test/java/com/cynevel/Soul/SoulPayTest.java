package com.cynevel.Soul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import com.ixtafen.utils.SignHashUtil;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Purchases against the Play Store's stand-in that the start binds (DeviceHosts): it lists the
 * products of its products.json, the app owns none, and nothing is sold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixtafen.sdkx")
public class SoulPayTest {
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private List<String> sent;
    private SoulPay pay;

    @Before
    public void startAsAppActivityDoes() throws Exception {
        System.setOut(new PrintStream(printed, true));
        sent = SdkXRecorder.start();
        Robolectric.buildActivity(AppActivity.class).setup();
        pay = SoulPay.getInstance();
        pay.init();
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    @Test
    public void productsAndPricesComeFromTheStore() throws Exception {
        assertFalse(pay.isCanPay());
        pay.getGoodsInfo(Arrays.asList("gem_100", "gem_500", "gem_999"));
        // gem_999 is not in the store's list
        awaitLog("部分商品查询失败: 1");
        assertTrue(pay.isCanPay());
        assertEquals("$0.99", pay.getPrice("gem_100"));
        assertEquals("$4.99", pay.getPrice("gem_500"));
        assertEquals("???", pay.getPrice("gem_999"));
        assertEquals("", jsEvents());
    }

    @Test
    public void payStopsAtTheSignatureCheckOfTheTestCertificate() throws Exception {
        // the hash of the one signing certificate the start gives the app
        String hash = SignHashUtil.getSignHash(RuntimeEnvironment.getApplication());
        assertEquals(28, hash.length());
        pay.payItem("gem_100");
        pay.payItem("gem_100");
        // each attempt is refused and reported; none is left in progress, none reaches the store
        assertEquals(2, sent.size());
        assertTrue(sent.get(1), sent.get(1).startsWith("YF pay_identify ") && sent.get(1).contains("flags=apk_error")
                && sent.get(1).contains("sign_hash=" + hash));
        assertEquals("", jsEvents());
    }

    @Test
    public void historyAndRedeliveryWithoutPurchasesSendNothing() throws Exception {
        pay.queryHistoryOder(true);
        pay.queryMakeOder();
        awaitLog("processPurchases: 0 purchase(s)");
        awaitLog("Purchases updated successfully. Count: 0");
        assertEquals("", jsEvents());
    }

    @Test
    public void aConfirmationWithoutAReceiptDeliversNothing() throws Exception {
        pay.finishPaymentDelivery("{\"transactionId\":\"native:token1\",\"completed\":true}");
        pay.finishPaymentDelivery("not json");
        awaitLog("Invalid payment receipt confirmation");
        assertTrue(ShadowLog.getLogsForTag(SoulPay.TAG).stream().noneMatch(l -> l.msg.contains("consume")));
        assertEquals("", jsEvents());
    }

    /** Runs the main looper until SoulPay has logged the text (the store answers on its own threads). */
    private static void awaitLog(String text) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowLog.getLogsForTag(SoulPay.TAG).stream().anyMatch(l -> l.msg.contains(text))) return;
            Thread.sleep(50);
        }
        throw new AssertionError("SoulPay never logged: " + text);
    }

    /** The JS strings that reached the engine so far, once the engine's thread has run what was posted. */
    private String jsEvents() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(done::countDown);
        done.await();
        StringBuilder js = new StringBuilder();
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith("JS ")) js.append(line).append('\n');
        }
        return js.toString();
    }
}
