package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.sdkx.SdkxKt;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.DeviceHosts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** PolicyDialogFactory's dialogs through SdkX (Analytics2, as the start injects it). */
@RunWith(RobolectricTestRunner.class)
public class PolicyDialogFactoryTest {
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    private Dialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withoutNetworkTheNetworkErrorDialogShows() {
        DeviceHosts.network(false);
        assertFalse(SdkxKt.getSdkX().checkNetworkAvailable(activity));
        Dialog dialog = shown();
        dialog.findViewById(R.id.ew_policy_i_know).performClick();
        assertFalse(dialog.isShowing());

        assertFalse(SdkxKt.getSdkX().checkNetworkAvailable(activity));
        dialog = shown();
        dialog.findViewById(R.id.ew_policy_goto_setting).performClick();
        assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        DeviceHosts.network(true);
        assertTrue(SdkxKt.getSdkX().checkNetworkAvailable(activity));
        assertSame(dialog, shown());
    }

    @Test
    public void schoolAgeDialogTellsTheAgeAndItsCloseIsHeard() {
        boolean[] dismissed = {false};
        SdkxKt.getSdkX().showSchoolAgeDialog(activity, 12, () -> {
            dismissed[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        Dialog dialog = shown();
        String message = ((TextView) dialog.findViewById(R.id.ew_policy_school_age_msg)).getText().toString();
        assertTrue(message, message.contains("aged 12"));
        dialog.findViewById(R.id.ew_policy_close).performClick();
        shown();
        assertTrue(dismissed[0]);
    }
}
