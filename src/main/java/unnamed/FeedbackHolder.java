/*
 * Binds the feedback form inside a scroll view and keeps its fields in sync with shared feedback
 * state. The constructor fills the description from the page host's session state and the contact
 * from the global FeedbackStore, then attaches text watchers that write edits back to those two
 * owners. validateInputs re-reads that shared state, not the EditText contents, to color required
 * labels red and decide whether the form may be submitted, while onFocusChange recolors fields as
 * focus moves. The page host is reached only through the store's weak reference, so both the
 * constructor and validateInputs need it alive.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bakerystory.soulbox.gp.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class FeedbackHolder implements View.OnFocusChangeListener {
    public final NestedScrollView root;
    public final Button prevButton;
    /**
     * Holds the view with id feedback_submit.
     */
    public final Button errorLabel;
    public final View hexagon3;
    public final EditText inputView;
    public final TextView userInputLabel;
    public final TextView shotCardLabel;
    public final ResultCallback2[] shotCards;
    /**
     * When true the screenshot section is required: its label gets an asterisk and validateInputs
     * demands at least one screenshot.
     */
    public final boolean showLabels;
    public final EditText contentView;
    public final TextView labelView;
    public final int primaryColor;
    public final int secondaryColor;

    /**
     * Requires FeedbackGlobals.store.hostReference to still point at a live page host; otherwise
     * requireNonNull throws before any listener is attached. prevButton and hexagon3 stay null
     * when hasPrevious is false.
     */
    public FeedbackHolder(NestedScrollView contentView, boolean hasPrevious, boolean showLabels) {
        this.root = contentView;
        this.userInputLabel = (TextView) this.findView(R.id.feedback_user_input_text);
        this.inputView = (EditText) this.findView(R.id.feedback_user_input);
        this.labelView = (TextView) this.findView(R.id.feedback_contact_input_text);
        this.contentView = (EditText) this.findView(R.id.feedback_contact);
        this.errorLabel = (Button) this.findView(R.id.feedback_submit);
        FeedbackPageHost rootPageHost = null;
        this.prevButton = hasPrevious ? (Button) this.findView(R.id.feedback_prev) : null;
        this.hexagon3 = hasPrevious ? this.findView(R.id.feedback_division) : null;
        this.shotCardLabel = (TextView) this.findView(R.id.feedback_shot_card_text);
        this.showLabels = showLabels;
        // Exactly four screenshot cards, bound to ids feedback_shot_card_1 to 4; any missing id
        // throws through findView.
        this.shotCards = new ResultCallback2[]{new ResultCallback2((ViewGroup) this.findView(R.id.feedback_shot_card_1)), new ResultCallback2((ViewGroup) this.findView(R.id.feedback_shot_card_2)), new ResultCallback2((ViewGroup) this.findView(R.id.feedback_shot_card_3)), new ResultCallback2((ViewGroup) this.findView(R.id.feedback_shot_card_4))};
        this.primaryColor = FlowUtils.getThemeAttributeData(contentView.getContext(), R.attr.feedbackTextPrimaryColor);
        this.secondaryColor = FlowUtils.getThemeAttributeData(contentView.getContext(), R.attr.feedbackTextSecondaryColor);
        final FeedbackStore session = FeedbackGlobals.store;
        final Reference pageRef = (WeakReference) session.hostReference;
        if (pageRef != null) {
            rootPageHost = (FeedbackPageHost) pageRef.get();
        }
        Objects.requireNonNull(rootPageHost);
        final FeedbackState state = rootPageHost.session.state;
        this.inputView.setText(state.description);
        this.contentView.setText((String) session.contact);
        this.inputView.setOnFocusChangeListener(this);
        this.contentView.setOnFocusChangeListener(this);
        // Appends an asterisk to each required label's current text; building a second holder on
        // the same views would append another.
        this.userInputLabel.setText(this.userInputLabel.getText() + "*");
        this.labelView.setText(this.labelView.getText() + "*");
        if (showLabels) {
            this.shotCardLabel.setText(this.shotCardLabel.getText() + "*");
        }

        // Description edits go to the page host (mode 0) and contact edits to the store (mode 1),
        // which is where validateInputs later looks.
        this.inputView.addTextChangedListener(new FeedbackTextWatcher(this, rootPageHost, 0));
        this.contentView.addTextChangedListener(new FeedbackTextWatcher(this, session, 1));
    }

    /**
     * A view of the form; a missing id throws.
     */
    public final View findView(int viewId) {
        return Objects.requireNonNull(this.root.findViewById(viewId), "View is null");
    }

    /**
     * Returns true only when the stored description and contact are non-empty and, if showLabels,
     * at least one screenshot is stored; every checked label is recolored either way. Example:
     * description "hi" with an empty contact leaves the description label primary, turns the
     * contact label red and returns false.
     */
    public final boolean validateInputs() {
        final FeedbackStore session = FeedbackGlobals.store;
        final Reference pageRef = (WeakReference) session.hostReference;
        FeedbackPageHost rootPageHost;
        if (pageRef == null) {
            rootPageHost = null;
        } else {
            rootPageHost = (FeedbackPageHost) pageRef.get();
        }
        Objects.requireNonNull(rootPageHost);
        final FeedbackSession page = rootPageHost.session;
        final boolean messageEmpty = TextUtils.isEmpty(page.state.description);
        int primaryColor = this.primaryColor;
        // -65536 is opaque red, used to mark a required field that is still empty
        int color = !messageEmpty ? primaryColor : -65536;
        this.userInputLabel.setTextColor(color);
        final boolean contactEmpty = TextUtils.isEmpty((String) session.contact);
        boolean invalid = messageEmpty | contactEmpty;
        color = !contactEmpty ? primaryColor : -65536;
        this.labelView.setTextColor(color);
        if (this.showLabels) {
            final boolean screenshotsEmpty = ((FeedbackState) page.state).screenshots.isEmpty();
            invalid |= screenshotsEmpty;
            color = !screenshotsEmpty ? primaryColor : -65536;
            this.shotCardLabel.setTextColor(color);
        }

        return !invalid;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (view instanceof EditText) {
            final EditText text = (EditText) view;
            final int primaryColor = this.primaryColor;
            final int secondaryColor = this.secondaryColor;
            text.setTextColor(hasFocus ? primaryColor : secondaryColor);
            if (text == this.inputView) {
                final TextView label = this.userInputLabel;
                final int color = (text.getText().length() == 0) ? -65536 : primaryColor;
                label.setTextColor(color);
            } else if (text == this.contentView) {
                final TextView label = this.labelView;
                final int color = (text.getText().length() == 0) ? -65536 : primaryColor;
                label.setTextColor(color);
            }

        }

    }
}
