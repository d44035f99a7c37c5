package unnamed;

import android.view.View;

import com.ixtafen.questionnaire.info.Choice;
import com.ixtafen.questionnaire.info.choice.InputChoice;

/**
 * Focus changes of an input choice (once FocusChangeHandler kind 0).
 */
public final class ChoiceFocusListener implements View.OnFocusChangeListener {
    public final ChoiceAdapter adapter;

    public ChoiceFocusListener(ChoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The window token is recorded on every focus change, even when the position is not
        // found.
        adapter.windowToken = v.getWindowToken();
        int position = adapter.recyclerView.getChildAdapterPosition(v);
        // A view no longer bound to the adapter gives -1 and is ignored.
        if (position >= 0) {
            Choice choice = (Choice) adapter.choices.get(position);
            // Only a focus gain on an input choice not yet marked focused is forwarded, so
            // repeated events do nothing.
            if ((choice instanceof InputChoice) && hasFocus && !((InputChoice) choice).getHasFocus()) {
                adapter.onInputFocused(v, position, choice);
            }
        }
    }
}
