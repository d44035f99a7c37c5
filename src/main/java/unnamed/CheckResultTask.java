package unnamed;

import com.ixtafen.questionnaire.IxtafenQuestionnaire;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;

/**
 * Hands the questionnaire check's result to its callback on the UI thread (once DispatchTask3
 * case 22).
 */
public final class CheckResultTask implements Runnable {
   public final IxtafenQuestionnaire.CheckCallback callback;
   public final QuestionnaireConfig config;

   public CheckResultTask(IxtafenQuestionnaire.CheckCallback callback, QuestionnaireConfig config) {
      this.callback = callback;
      this.config = config;
   }

   @Override
   public void run() {
      this.callback.onResult(this.config);
   }
}
