package com.cynevel.Soul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.DeviceHosts;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SoulAuthTest {
    private AppActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Starts auth(type) as SoulSdk does, hands the screen's answer back through AppActivity, returns the JS printed. */
    private String auth(String type, int expectedRequestCode, boolean signedIn) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(printed, true));
            SoulAuth.Instance().authStart(type);
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(expectedRequestCode, started.requestCode);
            shadowOf(activity).receiveResult(started.intent, signedIn ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    DeviceHosts.signInResult(started.intent, signedIn));
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch done = new CountDownLatch(1);
            Cocos2dxHelper.runOnGLThread(done::countDown);
            done.await();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** The uid, then the user's ID token, reach the JS. */
    private static void assertSignedIn(String js, String uid) {
        int uidAt = js.indexOf("JS cc.game.emit(\"SOUl_SDK_AUTH_UID\",\"" + uid + "\");");
        int tokenAt = js.indexOf("JS cc.game.emit(\"SOUl_SDK_AUTH_TOEKN\",\"test-id-token-" + uid + "\");");
        assertTrue(js, uidAt >= 0 && tokenAt > uidAt);
    }

    @Test
    public void googleSignInEndsInUidAndTokenOrFail() throws Exception {
        String js = auth("google", 1001, true);
        assertSignedIn(js, "test-google-uid");

        js = auth("google", 1001, false);
        assertTrue(js, js.contains("JS cc.game.emit(\"SOUl_SDK_AUTH_FAIL\",\"\");"));
        assertTrue(js, !js.contains("SOUl_SDK_AUTH_UID"));
    }

    @Test
    public void facebookSignInEndsInUidAndTokenOrFail() throws Exception {
        String js = auth("facebook", 64206, true);
        assertSignedIn(js, "test-facebook-uid");

        js = auth("facebook", 64206, false);
        assertTrue(js, js.contains("JS cc.game.emit(\"SOUl_SDK_AUTH_FAIL\",\"\");"));
        assertTrue(js, !js.contains("SOUl_SDK_AUTH_UID"));
    }

    @Test
    public void logoutSignsOutOfFirebase() throws Exception {
        auth("facebook", 64206, true);
        SoulAuth.Instance().signOut();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
