/*
 * Text watcher shared by two containers and selected by kind. Kind 0 mirrors edits into a
 * ChipTextInputComboView's text view. Kind 1 tells a render controller's renderer to reset auto
 * models before each change and to render all models after it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.timepicker.ChipTextInputComboView;

public final class ChipInputTextWatcher extends SimpleTextWatcher {

    public final int kind;
    public final ViewGroup container;

    public ChipInputTextWatcher(ViewGroup layout, int kind) {
        this.kind = kind;
        this.container = layout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                boolean empty = TextUtils.isEmpty(editable);
                // Kind 0 requires the container to be a ChipTextInputComboView; any other
                // container makes this cast throw ClassCastException.
                ChipTextInputComboView comboView = (ChipTextInputComboView) this.container;
                TextView durationView = comboView.b;
                if (!empty) {
                    int ignored = ChipTextInputComboView.d;
                    String text = comboView.a(editable);
                    // If a(editable) returns empty text, the view gets a("00"), the same value
                    // used when the input itself is empty.
                    durationView.setText(TextUtils.isEmpty(text) ? comboView.a("00") : text);
                } else {
                    durationView.setText(comboView.a("00"));
                }
                return;
            default:
                ((RenderController) this.container).getRenderer().renderAllModels();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only kind 1 reacts before a change; kind 0 does nothing here.
        switch (this.kind) {
            case 1:
                ((RenderController) this.container).getRenderer().resetAutoModels();
                return;
            default:
        }
    }

}
