package unnamed;

import android.view.View;
import android.widget.Button;

import com.ixtafen.feedback.view.FeedbackAnimView;

/**
 * Brings the button back in place of the animation (once DispatchTask3 case 27).
 */
public final class FeedbackSubmitResetTask implements Runnable {
    public final Button button;
    public final FeedbackAnimView feedbackAnimView;

    public FeedbackSubmitResetTask(Button button, FeedbackAnimView feedbackAnimView) {
        this.button = button;
        this.feedbackAnimView = feedbackAnimView;
    }

    @Override
    public void run() {
        // 0 is VISIBLE and 4 is INVISIBLE: the button shows, and the animation view hides but keeps
        // its layout space.
        button.setVisibility(0);
        feedbackAnimView.setVisibility(4);
    }
}
