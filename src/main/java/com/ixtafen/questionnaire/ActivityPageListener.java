/*
 * Adjusts the hosting questionnaire activity's submit button whenever the page moves: it is
 * labelled submit on the last question and next otherwise, and it is shown or hidden by the enable
 * flag.
 */
package com.ixtafen.questionnaire;

import android.widget.TextView;

import com.bakerystory.soulbox.gp.R;

import unnamed.QuestionnairePageListener;

public final class ActivityPageListener implements QuestionnairePageListener {
   public boolean pending;
   public final QuestionnaireActivity activity;

   public ActivityPageListener(QuestionnaireActivity activity) {
      this.activity = activity;
   }

   /**
    * The label depends on position; for example, position 4 of 5 questions gives submit. With no
    * questions, size minus one is -1, so the next label is used. Visibility 0 is View.VISIBLE and
    * 8 is View.GONE, so a hidden button takes no layout space.
    */
   public final void updateNavigation(boolean enable) {
      QuestionnaireActivity activity = this.activity;
      QuestionnairePage page = activity.getPageView();
      boolean isLast;
      if(page.getNowQuestionPosition() == page.questions.size() - 1) {
         isLast = true;
      } else {
         isLast = false;
      }

      TextView button;
      if(isLast) {
         button = this.activity.getSubmitButton();
         button.setText(R.string.questionnaire_submit);
      } else {
         button = this.activity.getSubmitButton();
         button.setText(R.string.questionnaire_next);
      }

      button = this.activity.getSubmitButton();
      byte visibility;
      if(enable) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      button.setVisibility(visibility);
   }
}
