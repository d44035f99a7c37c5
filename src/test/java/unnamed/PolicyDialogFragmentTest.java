package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.lib.core.config.SdkLocalConfig;
import com.ixtafen.sdkx.SdkxKt;

import kotlin.Unit;

import android.content.Context;
import android.widget.Toast;

import com.umeng.cconfig.UMRemoteConfig;

import java.time.Duration;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The real-name form through SdkX.showRealNameAuthDialog, with Analytics2 as the start injects it. */
@RunWith(RobolectricTestRunner.class)
public class PolicyDialogFragmentTest {
    private Dialog latest() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void closingTheFormAsksToExitAndContinueBringsItBack() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SdkxKt.getSdkX().showRealNameAuthDialog(activity, (authenticated, adult) -> Unit.INSTANCE);
        AuthDialog form = (AuthDialog) latest();
        assertTrue(form.isShowing());
        // the submit button waits for a name and a whole ID number
        assertFalse(form.submitButton.isEnabled());
        form.nameView.setText("Li Lei");
        form.idView.setText("11010519491231002X");
        assertTrue(form.submitButton.isEnabled());

        form.findViewById(R.id.ew_policy_close).performClick();
        Dialog confirm = latest();
        assertFalse(form.isShowing());
        confirm.findViewById(R.id.ew_policy_continue).performClick();
        AuthDialog again = (AuthDialog) latest();
        assertFalse(confirm.isShowing());
        assertEquals("11010519491231002X", again.idView.getText().toString());

        again.findViewById(R.id.ew_policy_close).performClick();
        latest().findViewById(R.id.ew_policy_exit).performClick();
        assertFalse(latest().isShowing());
    }

    /** The toast's text after the form's two seconds of "submitting". */
    private String toastAfterSubmit(AuthDialog form) {
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void aWrongCheckDigitIsRefusedAndARightOnePassesWhenTheServerCheckIsSkipped() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // the online parameter from Umeng's remote config (a test double)
        SdkLocalConfig config = SdkConfigHolder.sdkLocalConfig;
        config.setConfigMode("umeng");
        config.getPluginConfig().umeng = true;
        UMRemoteConfig.values.put("ew_skip_server_auth", "true");
        try {
            SdkxKt.getSdkX().showRealNameAuthDialog(activity, (authenticated, adult) -> Unit.INSTANCE);
            AuthDialog form = (AuthDialog) latest();
            form.nameView.setText("Li Lei");
            form.idView.setText("110105194912310021");
            assertEquals("Real-name authentication failed", toastAfterSubmit(form));
            assertTrue(form.idView.isSelected());
            assertFalse(form.submitButton.isEnabled());

            form.idView.setText("11010519491231002X");
            assertEquals("Real-name authentication passed", toastAfterSubmit(form));
            assertFalse(form.isShowing());
            // LocalIDCardNoAuth, with the birthday from the number
            assertEquals(4, activity.getSharedPreferences("ew_policy", Context.MODE_PRIVATE).getInt("auth_state", -1));
            assertEquals((long) CoroutineUtils.getAgeMillis("11010519491231002X"),
                    activity.getSharedPreferences("ew_policy", Context.MODE_PRIVATE).getLong("user_birthday", 0));
        } finally {
            UMRemoteConfig.values.clear();
            config.getPluginConfig().umeng = false;
            config.setConfigMode("firebase");
        }
    }
}
