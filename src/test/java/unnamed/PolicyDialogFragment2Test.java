package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.bakerystory.soulbox.gp.R;
import com.cynevel.SoulSdk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JsBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The privacy consent of a fresh install: SdkX's launch flow, as AppActivity runs it, shows the policy dialog. */
@RunWith(RobolectricTestRunner.class)
public class PolicyDialogFragment2Test {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void forgetAnswer() {
        // the game's flag is static, and a fresh install starts without an answer
        SoulSdk.isAgreePrivatePolicy = false;
    }

    /** Clicks the button in the dialog shown under the tag, then runs the UI thread. */
    private DialogFragment click(String tag, int id) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        fragment.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static Object agreed() throws Exception {
        return JsBridge.call("jsb.reflection.callStaticMethod(\"com/cynevel/SoulSdk\", \"getIsAgreePrivatePolicy\", \"()I\")");
    }

    @Test
    public void acceptedAnswersOneAndIsStored() throws Exception {
        DialogFragment policy = click("PrivacyPolicy", R.id.ew_policy_accept);
        assertNull(policy.getDialog());
        assertEquals(1, agreed());
        assertTrue(activity.getSharedPreferences(".ads", Context.MODE_PRIVATE).getBoolean("isAcceptPolicy", false));
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").stream().anyMatch(log -> log.msg.equals("submitPolicyGrantResult true")));
    }

    @Test
    public void disagreedAsksToExitAndExitEndsTheGame() throws Exception {
        click("PrivacyPolicy", R.id.ew_policy_disagree);
        // back shows the policy again; disagreeing again and exiting ends the flow with false
        click("PolicyExitConfirm", R.id.ew_policy_back);
        click("PrivacyPolicy", R.id.ew_policy_disagree);
        DialogFragment exit = click("PolicyExitConfirm", R.id.ew_policy_exit);
        assertNull(exit.getDialog());
        assertEquals(0, agreed());
        assertFalse(activity.getSharedPreferences(".ads", Context.MODE_PRIVATE).getBoolean("isAcceptPolicy", false));
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").stream().anyMatch(log -> log.msg.equals("submitPolicyGrantResult false")));
        assertTrue(activity.isFinishing());
    }
}
