package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.questionnaire.info.Question;

/**
 * Builds one question page: its title over a grid of its choices. spaceCount is the grid's span
 * count (ChoiceSpanSizeLookup gives each choice type its share of a row).
 */
public class QuestionUiCreator {
   /**
    * Runs after every change of an answer.
    */
   public Runnable listener;
   /**
    * Draws the choices instead of the built-in views when set.
    */
   public CustomChoiceUiCreator choiceUiCreator;

   public View createView(ViewGroup parent) {
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.eq_questionnaire_question_layout, parent, false);
   }

   public void bindView(View view, Question question) {
      Context context = view.getContext();
      TextView title = view.findViewById(R.id.questionTitle);
      title.setText(question.getTitle());
      RecyclerView choiceView = view.findViewById(R.id.choiceRecyclerView);
      int spanCount = Math.max(1, question.getSpaceCount());
      GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
      layoutManager.setSpanSizeLookup(new ChoiceSpanSizeLookup(question));
      choiceView.setLayoutManager(layoutManager);
      // A recycled page still holds the spacing of the question it showed before.
      while (choiceView.getItemDecorationCount() > 0) {
         choiceView.removeItemDecorationAt(0);
      }
      choiceView.addItemDecoration(new ChoiceItemDecoration(context, spanCount, question));
      choiceView.setAdapter(new ChoiceAdapter(question, this));
   }
}
