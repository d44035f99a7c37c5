package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.questionnaire.info.Choice;
import com.ixtafen.questionnaire.info.Question;
import com.ixtafen.questionnaire.info.choice.ImageTextChoice;
import com.ixtafen.questionnaire.info.choice.InputChoice;
import com.ixtafen.questionnaire.info.choice.TextChoice;
import com.ixtafen.service.core.FileDownloader;

import java.io.File;
import java.util.List;

/**
 * The choices of one question. A click selects a choice: with limit 1 it replaces the earlier
 * answer, with a larger limit it toggles, up to limit selections. Typing into an input choice
 * selects it. Every change runs the creator's listener.
 */
public final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceHolder> {
   public static final int SELECTED_COLOR = 0xFFCCE9FF;
   public static final int NORMAL_COLOR = 0xFFF2F2F2;
   public final Question question;
   public final List choices;
   public final QuestionUiCreator uiCreator;
   public RecyclerView recyclerView;
   /**
    * The window of the last focused input, for hiding the keyboard.
    */
   public IBinder windowToken;

   public ChoiceAdapter(Question question, QuestionUiCreator uiCreator) {
      this.question = question;
      this.choices = question.getChoiceList();
      this.uiCreator = uiCreator;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   @Override
   public int getItemViewType(int position) {
      return ((Choice)this.choices.get(position)).getType();
   }

   @Override
   public int getItemCount() {
      return this.choices.size();
   }

   @Override
   public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
      CustomChoiceUiCreator custom = this.uiCreator.choiceUiCreator;
      if (custom != null) {
         view = custom.createView(parent, viewType);
      } else {
         int layout = viewType == 2 ? R.layout.eq_questionnaire_choice_input
               : viewType == 1 ? R.layout.eq_questionnaire_choice_image : R.layout.eq_questionnaire_choice_text;
         view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
      }
      ChoiceHolder holder = new ChoiceHolder(view);
      view.setOnClickListener(new ChoiceClickListener(holder, this));
      if (view instanceof EditText) {
         view.setOnFocusChangeListener(new ChoiceFocusListener(this));
         ((EditText)view).addTextChangedListener(new ContentWatcher(holder));
      }
      return holder;
   }

   @Override
   public void onBindViewHolder(ChoiceHolder holder, int position) {
      Choice choice = (Choice)this.choices.get(position);
      View view = holder.itemView;
      view.setSelected(choice.isSelected());
      CustomChoiceUiCreator custom = this.uiCreator.choiceUiCreator;
      if (custom != null) {
         custom.bindView(view, choice);
         return;
      }
      if (choice instanceof InputChoice) {
         InputChoice input = (InputChoice)choice;
         EditText editText = (EditText)view;
         editText.setHint(input.getHint());
         // Setting the kept text must not count as typing.
         holder.binding = true;
         if (!editText.getText().toString().equals(input.getContent())) {
            editText.setText(input.getContent());
         }
         holder.binding = false;
         return;
      }
      view.setBackgroundColor(choice.isSelected() ? SELECTED_COLOR : NORMAL_COLOR);
      TextView text = view.findViewById(R.id.choiceText);
      if (choice instanceof ImageTextChoice) {
         ImageTextChoice imageChoice = (ImageTextChoice)choice;
         text.setText(imageChoice.getText());
         // The image shows once its download is on disk; until then the view stays empty.
         File file = FileDownloader.getFile(imageChoice.getUrl());
         Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
         ((ImageView)view.findViewById(R.id.choiceImage)).setImageBitmap(bitmap);
      } else if (choice instanceof TextChoice) {
         text.setText(((TextChoice)choice).getText());
      }
   }

   public final void onItemClick(View view, int position, Choice choice) {
      hideKeyboard(view);
      if (this.question.getLimit() <= 1) {
         this.question.resetSelected();
         choice.setSelected(true);
      } else if (choice.isSelected()) {
         choice.setSelected(false);
      } else if (this.question.canSelected()) {
         choice.setSelected(true);
      }
      notifyDataSetChanged();
      answerChanged();
   }

   /**
    * An input gaining focus is selected (with limit 1 in place of the earlier answer). Only the
    * other items are redrawn, so the input keeps its focus.
    */
   public final void onInputFocused(View view, int position, Choice choice) {
      if (this.question.getLimit() <= 1) {
         this.question.resetSelected();
      }
      choice.setSelected(true);
      for (int i = 0; i < this.choices.size(); i++) {
         if (i != position) {
            notifyItemChanged(i);
         }
      }
      answerChanged();
   }

   public final void answerChanged() {
      Runnable listener = this.uiCreator.listener;
      if (listener != null) {
         listener.run();
      }
   }

   private void hideKeyboard(View view) {
      View focused = this.recyclerView == null ? null : this.recyclerView.findFocus();
      if (focused != null) {
         focused.clearFocus();
      }
      InputMethodManager manager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
      if (manager != null && this.windowToken != null) {
         manager.hideSoftInputFromWindow(this.windowToken, 0);
      }
   }

   public static final class ChoiceHolder extends RecyclerView.ViewHolder {
      public boolean binding;

      public ChoiceHolder(View view) {
         super(view);
      }
   }

   /**
    * Keeps the typed text in the input choice.
    */
   public final class ContentWatcher implements TextWatcher {
      public final ChoiceHolder holder;

      public ContentWatcher(ChoiceHolder holder) {
         this.holder = holder;
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable text) {
         int position = this.holder.getAdapterPosition();
         if (this.holder.binding || position < 0) {
            return;
         }
         ((InputChoice)choices.get(position)).setContent(text.toString());
         answerChanged();
      }
   }
}
