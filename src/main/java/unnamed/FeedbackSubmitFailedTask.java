package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.view.FeedbackAnimView;

/**
 * Shows that sending the feedback failed (once DispatchTask3 case 26).
 */
public final class FeedbackSubmitFailedTask implements Runnable {
    public final Context context;
    public final FeedbackAnimView feedbackAnimView;

    public FeedbackSubmitFailedTask(Context context, FeedbackAnimView feedbackAnimView) {
        this.context = context;
        this.feedbackAnimView = feedbackAnimView;
    }

    @Override
    public void run() {
        feedbackAnimView.showLoadFailure();
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, R.string.feedback_submit_failed, 0).show();
    }
}
