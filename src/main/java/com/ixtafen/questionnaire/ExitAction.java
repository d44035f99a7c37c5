package com.ixtafen.questionnaire;

import unnamed.LambdaBase;
import unnamed.Unit;
import unnamed.ValueSupplier;

/**
 * Runs onExit before finishing the activity, so the listener hears about the exit ahead of
 * teardown.
 */
public final class ExitAction extends LambdaBase implements ValueSupplier {
   public final QuestionnaireActivity activity;

   public ExitAction(QuestionnaireActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      IxtafenQuestionnaire.QuestionnaireListener listener = IxtafenQuestionnaire.INSTANCE.getQuestionnaireListener$lib_release();
      if(listener != null) {
         listener.onExit();
      }

      this.activity.finish();
      return Unit.INSTANCE;
   }
}
