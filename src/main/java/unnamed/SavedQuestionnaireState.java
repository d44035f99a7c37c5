package unnamed;

import com.ixtafen.questionnaire.info.QuestionnaireConfig;

/**
 * A questionnaire restored after the activity was recreated: the config with its answers and the
 * question shown.
 */
public final class SavedQuestionnaireState {
   public final QuestionnaireConfig config;
   public final int position;

   public SavedQuestionnaireState(QuestionnaireConfig config, int position) {
      this.config = config;
      this.position = position;
   }
}
