package unnamed;

import com.ixtafen.questionnaire.QuestionnaireActivity;

/**
 * Applies a restored questionnaire on the UI thread (once ActionRunnable type 15). With a
 * restored state, the question position is set before the config is shown. With a null state,
 * the saved state is cleared and the questionnaire is loaded afresh.
 */
public final class QuestionnaireRestoredTask implements Runnable {
    public final QuestionnaireActivity activity;
    public final SavedQuestionnaireState restored;

    public QuestionnaireRestoredTask(QuestionnaireActivity activity, SavedQuestionnaireState restored) {
        this.activity = activity;
        this.restored = restored;
    }

    @Override
    public void run() {
        QuestionnaireActivity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (this.restored != null) {
                activity.getPageView().setNowQuestionPosition(this.restored.position);
                // This already runs on the UI thread, so runOnUiThread runs the bind immediately
                // rather than queueing it.
                activity.runOnUiThread(new QuestionnaireBindTask(activity, this.restored.config));
            } else {
                activity.setSavedState(null);
                activity.loadQuestionnaire();
            }
        }
    }
}
