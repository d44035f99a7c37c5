/*
 * No-argument Kotlin callback that closes the questionnaire screen.
 */
package com.ixtafen.questionnaire;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitAction extends Lambda implements Function0 {
   public final QuestionnaireActivity activity;

   public ExitAction(QuestionnaireActivity activity) {
      super(0);
      this.activity = activity;
   }

   /**
    * The global listener, if one is registered, gets onExit before the activity finishes; with
    * none set, the activity still finishes.
    */
   @Override
   public final Object invoke() {
      IxtafenQuestionnaire.QuestionnaireListener listener = IxtafenQuestionnaire.INSTANCE.getQuestionnaireListener();
      if(listener != null) {
         listener.onExit();
      }

      this.activity.finish();
      return Unit.INSTANCE;
   }
}
