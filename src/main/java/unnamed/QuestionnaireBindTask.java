package unnamed;

import com.ixtafen.sdkx.EventEndPoint;
import android.view.View;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.questionnaire.QuestionnaireActivity;
import com.ixtafen.questionnaire.QuestionnairePage;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Shows a loaded config on the activity (once ActionRunnable type 14). It does nothing once the
 * activity is finishing or destroyed.
 */
public final class QuestionnaireBindTask implements Runnable {
    public final QuestionnaireActivity activity;
    public final QuestionnaireConfig config;

    public QuestionnaireBindTask(QuestionnaireActivity activity, QuestionnaireConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        QuestionnaireActivity activity = this.activity;
        QuestionnaireConfig config = this.config;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.setConfig(config);
            activity.setSavedState(null);
            // needsLoad is cleared before reporting, so click_survey is sent once per load, with
            // the config id as flags.
            if (activity.getNeedsLoad()) {
                activity.setNeedsLoad(false);
                Analytics2.INSTANCE.trackEvent(EventEndPoint.YF, "counting", MapsKt.mapOf(new Pair("target_key", "click_survey"), new Pair("flags", config.getId())));
            }
            QuestionnairePage page = activity.getPageView();
            page.bindConfig(config);
            activity.getLoadingBar().hide();
            activity.getProgressView().setProgress(page.getProgress());
            activity.getRetryButton().setVisibility(View.GONE);
            // The next/submit button shows once the current question is answered; the close
            // button is hidden on the first question.
            activity.getSubmitButton().setVisibility(page.isCurrentAnswered() ? View.VISIBLE : View.GONE);
            activity.getCloseButton().setVisibility(page.getNowQuestionPosition() <= 0 ? View.GONE : View.VISIBLE);
            // On the last question, the button gets the submit label.
            if (page.nowQuestionPosition == page.questions.size() - 1) {
                activity.getSubmitButton().setText(R.string.questionnaire_submit);
            }
        }
    }
}
