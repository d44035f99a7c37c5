package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.internal.FeedbackMainPage;

import java.util.ArrayList;
import java.util.List;

/**
 * The main page's logic: the select step shows the options of the reason's scenes, the form step
 * takes a description and a contact; submitting the form goes to the finish page, which sends it.
 */
public final class FeedbackPresenter implements View.OnClickListener {
    public final FeedbackMainPage view;
    public final ArrayList items = new ArrayList();
    public FeedbackPageHost host;
    public FeedbackSession session;
    public FeedbackReason reason;
    /**
     * The host's locale keys.
     */
    public List<String> context;
    public boolean showForm;

    public FeedbackPresenter(FeedbackMainPage view) {
        this.view = view;
    }

    /**
     * Shows the form when asked for or when the reason has no scenes to choose from, else the
     * options; the indicator follows (1 select, 2 submit).
     */
    public final void refresh() {
        boolean form = showForm || reason.scenes.isEmpty();
        view.findViewById(R.id.feedback_select_layout).setVisibility(form ? View.GONE : View.VISIBLE);
        ((NestedScrollView) view.getCustomSubmitLayout().root).setVisibility(form ? View.VISIBLE : View.GONE);
        view.getIndicator().setCurrentState(form ? 2 : 1);
        view.getTitle().setText(FlowUtils.firstNonNullValue(context, reason.descriptions));
    }

    /**
     * Goes to the form.
     */
    public final void submit() {
        showForm = true;
        refresh();
    }

    /**
     * Opens the form again with what was typed.
     */
    public final void restore() {
        submit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        FeedbackHolder holder = view.getCustomSubmitLayout();
        if (id == R.id.feedback_submit) {
            String description = holder.inputView.getText().toString();
            // validateInputs runs first, so the labels of all empty fields turn red.
            boolean valid = holder.validateInputs();
            if (description.isEmpty()) {
                Toast.makeText(view.getContext(), R.string.feedback_description_empty, 0).show();
                return;
            }
            if (valid) {
                FeedbackState state = session.state;
                state.description = description;
                state.contact = holder.contentView.getText().toString();
                state.withDetails = true;
                host.showPage(R.layout.feedback_page_finish, new FeedbackPageAction(host, 0));
            }
        } else if (id == R.id.feedback_prev) {
            if (showForm && !reason.scenes.isEmpty()) {
                showForm = false;
                refresh();
            } else {
                host.showPage(R.layout.feedback_page_start, null);
            }
        } else if (id == R.id.feedback_select_confirm || id == R.id.feedback_select_other) {
            submit();
        }
        // The screenshot cards take no click here: no image picker is registered for the page.
    }
}
