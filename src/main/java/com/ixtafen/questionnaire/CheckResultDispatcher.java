package com.ixtafen.questionnaire;

import android.app.Activity;

import com.ixtafen.questionnaire.info.QuestionnaireConfig;

import kotlin.jvm.functions.Function1;

import unnamed.DispatchTask3;
import unnamed.LambdaBase;
import unnamed.Unit;

/**
 * Receives a QuestionnaireConfig and posts the callback to the activity's UI thread, so invoke may
 * run on any thread.
 */
public final class CheckResultDispatcher extends LambdaBase implements Function1 {
   public final Activity activity;
   public final IxtafenQuestionnaire.CheckCallback callback;

   public CheckResultDispatcher(Activity activity, IxtafenQuestionnaire.CheckCallback callback) {
      super(1);
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      QuestionnaireConfig config = (QuestionnaireConfig)value;
      DispatchTask3 task = new DispatchTask3(22, this.callback, config);
      this.activity.runOnUiThread(task);
      return Unit.INSTANCE;
   }
}
