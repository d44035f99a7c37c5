package unnamed;

import android.view.View;
import android.widget.Button;

import com.ixtafen.feedback.view.FeedbackAnimView;

/**
 * Shows that the feedback was sent, brings the button back and runs what follows the sending.
 */
public final class FeedbackSentTask implements Runnable {
    public final FeedbackAnimView animView;
    public final Runnable runnable;
    public final Button button;

    public FeedbackSentTask(FeedbackAnimView animView, Runnable runnable, Button button) {
        this.animView = animView;
        this.runnable = runnable;
        this.button = button;
    }

    @Override
    public void run() {
        animView.showLoadSuccess();
        button.setVisibility(View.VISIBLE);
        if (runnable != null) {
            runnable.run();
        }
    }
}
