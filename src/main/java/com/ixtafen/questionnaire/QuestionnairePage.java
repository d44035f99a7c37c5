/*
 * Custom LinearLayout that shows a questionnaire one question at a time in a RecyclerView,
 * tracking the current index in nowQuestionPosition. bindConfig loads the question list. goNext
 * and goPrevious move the index, scroll the list and refresh the "current of total" title, and
 * through the activity listener they update the close and submit buttons. On the last question,
 * goNext gathers the selected choices into JSON, sends them as an analytics event, notifies the
 * global questionnaire listener and finishes the activity. The button and submit steps run only
 * when a listener is set, and it must be an ActivityPageListener.
 */
package com.ixtafen.questionnaire;

import com.ixtafen.sdkx.EventEndPoint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.questionnaire.info.Choice;
import com.ixtafen.questionnaire.info.Question;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;
import com.ixtafen.questionnaire.info.choice.InputChoice;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import unnamed.AnswerChangeListener;
import unnamed.CustomChoiceUiCreator;
import unnamed.Analytics2;
import unnamed.PageLayoutManager;
import unnamed.PageTitleSupplier;
import unnamed.QuestionAdapter;
import unnamed.QuestionUiCreator;
import unnamed.QuestionnairePageListener;
import unnamed.RouteLogFormatter;

public final class QuestionnairePage extends LinearLayout {
   public final RecyclerView recyclerView;
   /**
    * Passed to the adapter at construction; bindConfig refills it in place rather than replacing
    * it.
    */
   public final ArrayList questions;
   /**
    * Zero-based index of the shown question; the title and progress use it plus one.
    */
   public int nowQuestionPosition;
   public final QuestionAdapter adapter;
   public QuestionnairePageListener listener;
   public String model;
   public QuestionnaireConfig config;
   /**
    * Title view produced lazily by PageTitleSupplier on the first getValue.
    */
   public final Lazy titleLazy;

   public QuestionnairePage(Context context) {
      this(context, (AttributeSet)null);
   }

   public QuestionnairePage(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
      this.questions = new ArrayList();
      this.adapter = new QuestionAdapter(this.questions);
      this.model = "dialog";
      this.titleLazy = LazyKt.lazy(new PageTitleSupplier(this));
      inflate(context, R.layout.eq_questionnaire_page_layout, this);
      View view = this.findViewById(R.id.pageRecyclerView);
      this.recyclerView = (RecyclerView)view;
      // This check runs right after model is set to "dialog", so the horizontal pager with
      // one-item snapping is the layout installed; a later setModel does not change the layout
      // manager.
      if(Intrinsics.areEqual(this.model, "dialog")) {
         this.recyclerView.setLayoutManager(new PageLayoutManager(context, 0, false));
         (new PagerSnapHelper()).attachToRecyclerView(this.recyclerView);
      } else {
         this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
      }

      QuestionUiCreator questionUiCreator = this.adapter.questionUiCreator;
      // Answer changes reported by the question creator reach this page through
      // AnswerChangeListener.
      questionUiCreator.listener = new AnswerChangeListener(this);
      this.recyclerView.setAdapter(this.adapter);
      // With no item animator, notifyDataSetChanged rebinds items without change animations.
      this.recyclerView.setItemAnimator(null);
      this.recyclerView.setNestedScrollingEnabled(false);
   }

   private final TextView getTvTitle() {
      return (TextView)this.titleLazy.getValue();
   }

   /**
    * True when the current question is optional or has at least one selection; false on an empty
    * list. nowQuestionPosition must be in range, otherwise get throws IndexOutOfBoundsException.
    */
   public final boolean isCurrentAnswered() {
      if(!this.questions.isEmpty()) {
         Question question = (Question)this.questions.get(this.nowQuestionPosition);
         if(!question.getMustBe() || question.getSelectedCount() > 0) {
            return true;
         }
      }

      return false;
   }

   /**
    * Keeps nowQuestionPosition as it is, so rebinding after navigation stays on that question. The
    * title gets the position plus one and the count, for example 1 and 5 for the first of five.
    */
   public final void bindConfig(QuestionnaireConfig config) {
      this.config = config;
      Collection questionList = (Collection)config.getQuestionList();
      ArrayList list = this.questions;
      list.clear();
      list.addAll(questionList);
      this.recyclerView.scrollToPosition(this.nowQuestionPosition);
      this.adapter.notifyDataSetChanged();
      TextView title = this.getTvTitle();
      Context context = this.getContext();
      Object current = this.nowQuestionPosition + 1;
      int total = this.questions.size();
      title.setText(context.getString(R.string.questionnaire_title, new Object[]{current, total}));
   }

   public final float goNext() {
      try {
         // Not yet on the last question, so step forward; for example, with 5 questions and
         // position 3, the position becomes 4 and the title shows 5 of 5.
         if(this.nowQuestionPosition < this.questions.size() - 1) {
            int position = this.nowQuestionPosition + 1;
            this.nowQuestionPosition = position;
            this.recyclerView.scrollToPosition(position);
            // Listeners are cast to ActivityPageListener, so any other implementation throws
            // ClassCastException. The close view shows once past the first question.
            QuestionnairePageListener it = this.listener;
            if(it != null) {
               ((ActivityPageListener)it).activity.getCloseButton().setVisibility(View.VISIBLE);
            }

            // The submit button follows the new question: it stays hidden until that question is
            // answered, unless the question is optional.
            it = this.listener;
            if(it != null) {
               ((ActivityPageListener)it).updateNavigation(this.isCurrentAnswered());
            }

            this.adapter.notifyDataSetChanged();
            TextView title = this.getTvTitle();
            Context context = this.getContext();
            Object current = this.nowQuestionPosition + 1;
            int total = this.questions.size();
            title.setText(context.getString(R.string.questionnaire_title, new Object[]{current, total}));
         } else {
            // On the last question, nothing happens unless a listener is set.
            QuestionnairePageListener pageListener = this.listener;
            if(pageListener != null) {
               QuestionnaireConfig config = this.config;
               ActivityPageListener activityListener = (ActivityPageListener)pageListener;

               JSONObject answerJson = new JSONObject();
               JSONObject otherJson = new JSONObject();
               int questionIndex = 0;

               // answerJson maps each 1-based question number to the letters of its selected
               // choices; for example, choices B and C selected in question 2 give "2":"BC". A
               // question with nothing selected gets no key, and typed text from InputChoice
               // entries goes to otherJson instead.
               for(Question question : config.getQuestionList()) {
                  ++questionIndex;
                  // choices are lettered A, B, C... by their position in the question
                  char rank = 'A';
                  String answer = "";

                  for(Choice c : question.getChoiceList()) {
                     if(c instanceof InputChoice) {
                        if(((InputChoice)c).getContent().length() > 0) {
                           otherJson.put(RouteLogFormatter.join(questionIndex, "th"), ((InputChoice)c).getContent());
                        }
                     } else if(c.isSelected()) {
                        answer = answer + rank;
                        answerJson.put(String.valueOf(questionIndex), answer);
                     }

                     // The letter also advances for input choices, so each letter matches the
                     // choice's position in the list.
                     ++rank;
                  }
               }

               // The event carries the survey id in target_key and the two JSON objects as
               // strings; the global listener then gets the config, and the activity closes.
               String targetKey = "submit_survey_" + config.getId();
               Analytics2.INSTANCE.trackEvent(EventEndPoint.YF, "counting", MapsKt.mapOf(new Pair[]{new Pair("target_key", targetKey), new Pair("target_id", answerJson.toString()), new Pair("other", otherJson.toString())}));
               IxtafenQuestionnaire.QuestionnaireListener questionnaireListener = IxtafenQuestionnaire.INSTANCE.getQuestionnaireListener();
               if(questionnaireListener != null) {
                  questionnaireListener.onSubmit(config);
               }

               activityListener.activity.finish();
            }
         }

         // Progress fraction, capped at 1: position 2 of 5 gives 0.6. With no questions, the float
         // division gives Infinity and the cap returns 1.0.
         return Math.min(1.0F, (float)(this.nowQuestionPosition + 1) / (float)this.questions.size());
      } catch(Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final int getNowQuestionPosition() {
      return this.nowQuestionPosition;
   }

   public final float getProgress() {
      return Math.min(1.0F, (float)(this.nowQuestionPosition + 1) / (float)this.questions.size());
   }

   /**
    * Mirror of goNext without submission; at the first question it changes nothing and only
    * returns the progress.
    */
   public final float goPrevious() {
      if(this.nowQuestionPosition > 0) {
         int position = this.nowQuestionPosition - 1;
         this.nowQuestionPosition = position;
         this.recyclerView.scrollToPosition(position);
         QuestionnairePageListener it = this.listener;
         // The close view hides again when back on the first question.
         if(it != null) {
            ((ActivityPageListener)it).activity.getCloseButton().setVisibility(this.nowQuestionPosition > 0 ? View.VISIBLE : View.GONE);
         }

         it = this.listener;
         if(it != null) {
            ((ActivityPageListener)it).updateNavigation(this.isCurrentAnswered());
         }

         this.adapter.notifyDataSetChanged();
         TextView title = this.getTvTitle();
         Context context = this.getContext();
         Object current = this.nowQuestionPosition + 1;
         int total = this.questions.size();
         title.setText(context.getString(R.string.questionnaire_title, new Object[]{current, total}));
      }

      return Math.min(1.0F, (float)(this.nowQuestionPosition + 1) / (float)this.questions.size());
   }

   /**
    * Sets the choice creator on the current question creator; calling setQuestionUiCreator
    * afterwards leaves it on the creator that was replaced.
    */
   public final void setChoiceUiCreator(@NotNull CustomChoiceUiCreator creator) {
      QuestionAdapter adapter = this.adapter;
      QuestionUiCreator questionUiCreator = adapter.questionUiCreator;
      questionUiCreator.choiceUiCreator = creator;
   }

   public final void setModel(@NotNull String model) {
      this.model = model;
   }

   /**
    * Only assigns the index: no scroll, title or button update happens until bindConfig or a
    * navigation call.
    */
   public final void setNowQuestionPosition(int value) {
      this.nowQuestionPosition = value;
   }

   /**
    * The AnswerChangeListener set in the constructor belongs to the creator being replaced, so the
    * new one keeps only whatever listener it already holds.
    */
   public final void setQuestionUiCreator(@NotNull QuestionUiCreator creator) {
      QuestionAdapter adapter = this.adapter;
      adapter.questionUiCreator = creator;
   }

   public final void setQuestionnairePageListener(@NotNull QuestionnairePageListener listener) {
      this.listener = listener;
   }

   // rethrows checked exceptions (such as JSONException) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
