package unnamed;

import android.content.Context;
import android.widget.Button;

import com.ixtafen.feedback.view.FeedbackAnimView;

import java.io.IOException;

/**
 * Sends the session's feedback on the session's worker thread, then shows the result on the main
 * thread: success, or the failure and, once its animation is over, the button again.
 */
public final class FeedbackTask implements Runnable {
    public final FeedbackSession session;
    public final boolean local;
    public final Context context;
    public final FeedbackAnimView animView;
    public final Runnable runnable;
    public final Button button;

    public FeedbackTask(FeedbackSession session, boolean local, Context context, FeedbackAnimView animView, Runnable runnable, Button button) {
        this.session = session;
        this.local = local;
        this.context = context;
        this.animView = animView;
        this.runnable = runnable;
        this.button = button;
    }

    @Override
    public void run() {
        FeedbackState state = session.state;
        // The type sent is the option chosen, or the reason when the reason had no options.
        state.feedbackTypeId = state.selectedId != null ? state.selectedId : state.reasonId;
        boolean sent;
        try {
            sent = FeedbackBackend.submitFeedback(session.clientHolder, state, local, session.name);
        } catch (IOException e) {
            e.printStackTrace();
            sent = false;
        }
        if (sent) {
            session.handler.post(new FeedbackSentTask(animView, runnable, button));
        } else {
            session.handler.post(new FeedbackSubmitFailedTask(context, animView));
            // The failure animation takes about 1.5 s.
            session.handler.postDelayed(new FeedbackSubmitResetTask(button, animView), 1500);
        }
    }
}
