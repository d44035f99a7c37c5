package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a form field's text where the form reads it back. kind 0: the description, into the host's
 * session state; kind 1: the contact, into the FeedbackStore.
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackHolder holder;
    public final Object target;
    public final int kind;

    public FeedbackTextWatcher(FeedbackHolder holder, Object target, int kind) {
        this.holder = holder;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 0) {
            ((FeedbackPageHost) target).session.state.description = s.toString();
        } else {
            ((FeedbackStore) target).contact = s.toString();
        }
    }
}
