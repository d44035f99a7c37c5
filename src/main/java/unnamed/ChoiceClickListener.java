package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtafen.questionnaire.info.Choice;

/**
 * A click on a choice (once DispatchClickListener kind 0).
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ChoiceAdapter adapter;

    public ChoiceClickListener(RecyclerView.ViewHolder holder, ChoiceAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition is -1 while the holder is unbound or an adapter update is
        // pending, so the lookup below must be guarded.
        final int position = holder.getAdapterPosition();
        if (position >= 0) {
            final Choice choice = (Choice) adapter.choices.get(position);
            // Choices of type 2 ignore clicks.
            if (choice.getType() != 2) {
                adapter.onItemClick(v, position, choice);
            }
        }
    }
}
