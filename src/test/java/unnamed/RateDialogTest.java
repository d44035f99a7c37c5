package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.sdkx.SdkxKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rate dialog through SdkX.showRateDialog (Analytics2 as the start injects it), threshold 3. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private final List<Integer> ratings = new ArrayList<>();
    private Activity activity;

    private RateDialog rate(float stars) {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // the buttons' last click time is the process's, as on a device
        RateClickTime.counter = 0;
        SdkxKt.getSdkX().showRateDialog(activity, false, 3, rating -> {
            ratings.add(rating);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        dialog.getRatingBar().setRating(stars);
        dialog.findViewById(R.id.tvRate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aHighRatingOpensTheStorePage() {
        RateDialog dialog = rate(4);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.bakerystory.soulbox.gp", intent.getDataString());
        assertFalse(dialog.isShowing());
        assertEquals(List.of(4), ratings);
    }

    @Test
    public void aLowRatingOpensTheFeedbackForm() {
        RateDialog dialog = rate(2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(dialog.isShowing());
        assertEquals(List.of(2), ratings);
    }
}
