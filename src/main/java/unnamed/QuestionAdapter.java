package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtafen.questionnaire.info.Question;

import java.util.ArrayList;

/**
 * One page per question of the list it is given; the list is the page's own and is refilled in
 * place.
 */
public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.PageHolder> {
   public final ArrayList questions;
   public QuestionUiCreator questionUiCreator = new QuestionUiCreator();

   public QuestionAdapter(ArrayList questions) {
      this.questions = questions;
   }

   @Override
   public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new PageHolder(this.questionUiCreator.createView(parent));
   }

   @Override
   public void onBindViewHolder(PageHolder holder, int position) {
      this.questionUiCreator.bindView(holder.itemView, (Question)this.questions.get(position));
   }

   @Override
   public int getItemCount() {
      return this.questions.size();
   }

   public static final class PageHolder extends RecyclerView.ViewHolder {
      public PageHolder(View view) {
         super(view);
      }
   }
}
