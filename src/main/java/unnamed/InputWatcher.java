package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The real-name form's name field (kind 1): a name is filled when the field is not empty.
 */
public final class InputWatcher implements TextWatcher {
    public final AuthDialog dialog;
    public final int kind;

    public InputWatcher(AuthDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.nameFilled = s != null && s.length() > 0;
        dialog.updateSubmitButton();
    }
}
