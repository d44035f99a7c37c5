package com.cynevel.Soul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.DeviceHosts;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SoulGameCenterTest {
    @Before
    public void startApp() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // AppActivity has started the game center (initGameCenter, then onResume's silent sign-in)
        awaitLog("signInSilently(): ");
        // signInGameCenter: the Play Games sign-in screen answers with the player's account
        SoulGameCenter.getInstance().startSignInIntent();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, DeviceHosts.signInResult(started.intent, true));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
    }

    /** Google sign-in answers from its own thread: run the main looper until SoulGameCenter logs the answer. */
    private static void awaitLog(String prefix) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowLog.getLogsForTag("SoulGameCenter").stream().anyMatch(log -> log.msg.startsWith(prefix))) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer: " + prefix);
    }

    private boolean leaderboardGot(String message) {
        return ShadowLog.getLogsForTag("Games").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void signedInScoresReachTheLeaderboard() {
        SoulGameCenter.getInstance().submitScore("leaderboard_best", 120);
        assertTrue(leaderboardGot("submitScore: 120 to leaderboard leaderboard_best"));
    }

    @Test
    public void signOutStopsScores() throws Exception {
        SoulGameCenter.getInstance().signOut();
        awaitLog("signOut(): ");
        SoulGameCenter.getInstance().submitScore("leaderboard_best", 130);
        assertTrue(!leaderboardGot("submitScore: 130 to leaderboard leaderboard_best"));
    }
}
