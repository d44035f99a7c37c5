package unnamed;

import com.ixtafen.questionnaire.ActivityPageListener;
import com.ixtafen.questionnaire.QuestionnairePage;

/**
 * After an answer changes, shows or hides the page's next/submit button by whether the current
 * question is answered.
 */
public final class AnswerChangeListener implements Runnable {
   public final QuestionnairePage page;

   public AnswerChangeListener(QuestionnairePage page) {
      this.page = page;
   }

   @Override
   public void run() {
      QuestionnairePageListener listener = this.page.listener;
      if (listener != null) {
         ((ActivityPageListener)listener).updateNavigation(this.page.isCurrentAnswered());
      }
   }
}
