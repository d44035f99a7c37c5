package com.cynevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cynevel.Soul.SoulWebView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JsBridge;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import servers.StandInServer;

/** SoulSdk's own jobs, called as the game's JS calls them. */
@RunWith(RobolectricTestRunner.class)
public class SoulSdkTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    private static Object call(String method, String signature, String... args) throws Exception {
        StringBuilder line = new StringBuilder("jsb.reflection.callStaticMethod(\"com/cynevel/SoulSdk\", \"" + method + "\", \"" + signature + "\"");
        for (String arg : args) line.append(", \"").append(arg).append('"');
        return JsBridge.call(line.append(')').toString());
    }

    /** Runs what the call posted to the UI thread, then what reached the engine; returns the JS printed. */
    private static String settle(PrintStream out, ByteArrayOutputStream printed) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(done::countDown);
        done.await();
        System.setOut(out);
        return printed.toString();
    }

    @Test
    public void deviceAndAppInfo() throws Exception {
        assertEquals("1.0", call("getVersion", "()Ljava/lang/String;"));
        assertEquals(1, call("getVersionCode", "()I"));
        assertEquals("com.bakerystory.soulbox.gp", call("getPackage", "()Ljava/lang/String;"));
        assertEquals("1", call("getBuildNum", "()Ljava/lang/String;"));
        assertEquals(3, call("packageState", "()I"));
        // two lower-case hex digits a byte: "abc" is the RFC 1321 test vector
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SoulSdk.encryptionMD5("abc".getBytes("UTF-8")));
    }

    @Test
    public void gameRunningFlagAndPolicyAnswerFollowTheActivity() throws Exception {
        assertEquals(true, call("getIsRuningGame", "()Z"));
        controller.pause();
        assertEquals(false, call("getIsRuningGame", "()Z"));
        assertEquals(0, call("getIsAgreePrivatePolicy", "()I"));
        activity.getSharedPreferences(".ads", Context.MODE_PRIVATE).edit().putBoolean("isAcceptPolicy", true).commit();
        // a later start answers from the stored acceptance, without the policy dialog
        AppActivity later = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals(1, call("getIsAgreePrivatePolicy", "()I"));
        assertNull(later.getSupportFragmentManager().findFragmentByTag("PrivacyPolicy"));
    }

    @Test
    public void clipboardLanguageAndWebGame() throws Exception {
        call("copyTextToClipboard", "(Ljava/lang/String;)V", "ROOM-42");
        assertEquals(true, call("ChangeLanguage", "(Ljava/lang/String;)Z", "pt-BR"));
        call("toWebGame", "(Ljava/lang/String;)V", "match3");
        settle(System.out, new ByteArrayOutputStream());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ROOM-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(new Locale("pt", "BR"), activity.getResources().getConfiguration().getLocales().get(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoulWebView.class.getName(), started.getComponent().getClassName());
        assertEquals("match3", started.getStringExtra("web_game_name"));
    }

    @Test
    public void reviewAnswersOnceWithoutThePlayStore() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        call("userJudge", "()V");
        String js = "";
        for (int i = 0; i < 200 && !js.contains("REVIRE"); i++) {
            Thread.sleep(10);
            js = settle(out, printed);
            System.setOut(new PrintStream(printed, true));
        }
        System.setOut(out);
        String event = "JS cc.game.emit(\"SOUl_SDK_REVIRE_RESULT\",\"\");";
        assertTrue(js, js.contains(event));
        assertEquals(js.indexOf(event), js.lastIndexOf(event));
    }

    @Test
    public void crashReportReachesTheServerOnceForARepeatedMessage() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Cocos2dxLocalStorage.setItem("level", "7");
            String signature = "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V";
            call("postException", signature, "main.js:12", "TypeError: boom is undefined", "at play (main.js:12)");
            call("postException", signature, "main.js:12", "TypeError: boom is undefined", "at play (main.js:12)");
            call("postException", signature, "main.js:30", "RangeError: too deep", "at loop (main.js:30)");
            List<String> posts = server.posts("/api/client/exception");
            for (int i = 0; i < 500 && posts.size() < 2; i++) {
                Thread.sleep(10);
                posts = server.posts("/api/client/exception");
            }
            // the repeated message is dropped; the uploads run in posting order
            assertEquals(2, posts.size());
            String report = posts.get(0);
            assertTrue(report, report.contains("\"location\":\"main.js:12\",\"message\":\"TypeError: boom is undefined\",\"stack\":\"at play (main.js:12)\""));
            // the JS local storage, as the game left it
            assertTrue(report, report.substring(report.indexOf("[user_data]")).contains("\"level\":\"7\""));
            assertTrue(report, report.contains("[client_id]\ncom.bakerystory.soulbox.gp"));
            assertTrue(posts.get(1), posts.get(1).contains("RangeError: too deep"));
        } finally {
            server.stop();
        }
    }
}
