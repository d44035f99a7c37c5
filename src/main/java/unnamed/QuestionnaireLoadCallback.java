package unnamed;

import com.ixtafen.sdkx.EventEndPoint;
import com.ixtafen.questionnaire.QuestionnaireActivity;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;
import com.ixtafen.service.core.FileDownloader;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the activity's questionnaire load (once CallbackFunction action 1): a config is shown,
 * null shows the retry button.
 */
public final class QuestionnaireLoadCallback extends Lambda implements Function1 {
    public final QuestionnaireActivity activity;

    public QuestionnaireLoadCallback(QuestionnaireActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        QuestionnaireConfig config = (QuestionnaireConfig) obj;
        QuestionnaireActivity activity = this.activity;
        // Nothing happens once the activity is finishing or destroyed.
        if (!(activity.isFinishing() || activity.isDestroyed())) {
            if (config != null) {
                activity.runOnUiThread(new QuestionnaireBindTask(activity, config));
            } else {
                // With no config, the click_survey event is logged only once because
                // needsLoad is cleared first.
                if (activity.getNeedsLoad()) {
                    activity.setNeedsLoad(false);
                    Analytics2.INSTANCE.trackEvent(EventEndPoint.YF, "counting", MapsKt.mapOf(new Pair("target_key", "click_survey"), new Pair("flags", "null")));
                }
                activity.runOnUiThread(new QuestionnaireLoadFailedTask(activity));
            }
            // On both paths the downloader is stopped and detached so it is not left
            // running.
            SurveyLoader loader = activity.getLoader();
            FileDownloader downloader = loader.delegate;
            if (downloader != null) {
                downloader.stop();
            }
            loader.delegate = null;
        }
        return Unit.INSTANCE;
    }
}
