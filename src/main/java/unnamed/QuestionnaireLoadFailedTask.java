package unnamed;

import android.view.View;

import com.ixtafen.questionnaire.QuestionnaireActivity;

/**
 * Shows the retry button in place of the loading bar after a failed load (once DestroyRunnable
 * case 14).
 */
public final class QuestionnaireLoadFailedTask implements Runnable {
    public final QuestionnaireActivity activity;

    public QuestionnaireLoadFailedTask(QuestionnaireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QuestionnaireActivity activity = this.activity;
        // Views are touched only while the activity is alive.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.getLoadingBar().hide();
            activity.getRetryButton().setVisibility(View.VISIBLE);
            activity.getSubmitButton().setVisibility(View.GONE);
        }
    }
}
