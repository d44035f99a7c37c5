/*
 * Kotlin one-argument callback that receives a QuestionnaireConfig and passes it, with the stored
 * CheckCallback, to a CheckResultTask run on the activity's UI thread.
 */
package com.ixtafen.questionnaire;

import android.app.Activity;

import com.ixtafen.questionnaire.info.QuestionnaireConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.CheckResultTask;

public final class CheckResultDispatcher extends Lambda implements Function1 {
   public final Activity activity;
   public final IxtafenQuestionnaire.CheckCallback callback;

   public CheckResultDispatcher(Activity activity, IxtafenQuestionnaire.CheckCallback callback) {
      super(1);
      this.activity = activity;
      this.callback = callback;
   }

   /**
    * runOnUiThread runs the task at once when already on the UI thread and posts it otherwise, so
    * invoke may be called from any thread; Unit is returned as a Kotlin Function1 requires.
    */
   @Override
   public final Object invoke(Object value) {
      QuestionnaireConfig config = (QuestionnaireConfig)value;
      CheckResultTask task = new CheckResultTask(this.callback, config);
      this.activity.runOnUiThread(task);
      return Unit.INSTANCE;
   }
}
