package unnamed;

import android.os.Bundle;

import com.ixtafen.questionnaire.QuestionnaireActivity;
import com.ixtafen.questionnaire.info.Choice;
import com.ixtafen.questionnaire.info.Question;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;
import com.ixtafen.questionnaire.info.choice.InputChoice;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Restores a saved questionnaire in the background (once ActionRunnable type 13); any mismatch
 * with the freshly loaded config discards it.
 */
public final class QuestionnaireRestoreTask implements Runnable {
    public final Bundle bundle;
    public final QuestionnaireActivity activity;

    public QuestionnaireRestoreTask(Bundle bundle, QuestionnaireActivity activity) {
        this.bundle = bundle;
        this.activity = activity;
    }

    @Override
    public void run() {
        QuestionnaireActivity activity = this.activity;
        SavedQuestionnaireState savedState = null;
        // A missing or empty saved state skips parsing entirely and posts the restored step with
        // a null state, which takes the no-restore path.
        String state = this.bundle.getString("questionnaireState");
        // pageLocale must be set before this runs; the getter throws otherwise.
        Locale locale = activity.getPageLocale();
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The config is reloaded for the
        // current orientation, not the one in effect when the state was saved.
        boolean portrait = activity.getResources().getConfiguration().orientation != 2;
        if (state != null && state.length() != 0) {
            // Every validation failure, JSON error and loader error is swallowed here. savedState
            // then stays null, so the questionnaire is not restored rather than crashing.
            try {
                JSONObject object = new JSONObject(state);
                String source = object.getString("source");
                QuestionnaireConfig config = QuestionnaireLoader.load(source, locale, portrait);
                // Answers are matched to questions and choices by position, not by id. That is
                // why the id, a non-empty question list and every count must match before any
                // answer is applied.
                if (!Intrinsics.areEqual(config.getId(), object.getString("id"))) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                List<Question> questions = config.getQuestionList();
                if (questions.isEmpty()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                JSONArray answers = object.getJSONArray("answers");
                if (answers.length() != questions.size()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                for (int questionIndex = 0; questionIndex < questions.size(); questionIndex++) {
                    List<Choice> choices = questions.get(questionIndex).getChoiceList();
                    JSONArray choiceAnswers = answers.getJSONArray(questionIndex);
                    if (choiceAnswers.length() != choices.size()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    for (int choiceIndex = 0; choiceIndex < choices.size(); choiceIndex++) {
                        Choice choice = choices.get(choiceIndex);
                        JSONObject answer = choiceAnswers.getJSONObject(choiceIndex);
                        // One type mismatch rejects the whole state. Choices already updated stay
                        // changed, but only on this freshly loaded config, which is then
                        // discarded.
                        if (answer.getInt("type") != choice.getType()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // Only input choices restore text content; the selected flag is restored
                        // for every choice.
                        if (choice instanceof InputChoice) {
                            ((InputChoice) choice).setContent(answer.getString("content"));
                        }
                        choice.setSelected(answer.getBoolean("selected"));
                    }
                }
                // A missing position reads as 0, and the value is clamped to the question range.
                // For example, position 7 with 5 questions becomes 4.
                int position = Math.max(0, Math.min(object.optInt("position"), questions.size() - 1));
                savedState = new SavedQuestionnaireState(config, position);
            } catch (Exception e) {}
        }
        // The result is always handed to the UI thread, whether it is restored or null, because
        // the next step touches activity views.
        activity.runOnUiThread(new QuestionnaireRestoredTask(activity, savedState));
    }
}
