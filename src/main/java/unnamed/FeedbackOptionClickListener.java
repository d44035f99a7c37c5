/*
 * Binds one feedback option to a checked button and handles its click. The constructor inflates
 * the button into the select layout's container, registers itself as the click listener and sets
 * the text from the option's descriptions. A click records the option's id and finish flag in the
 * shared session state. It then replaces the popup with a FeedbackDialog3, shows the finish page,
 * or submits through the presenter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.internal.FeedbackFinishPage;
import com.ixtafen.feedback.view.CheckedButton;

public final class FeedbackOptionClickListener implements View.OnClickListener {
    public final FeedbackPresenter presenter;
    public final FeedbackOption item;
    public final Scene selection;

    public FeedbackOptionClickListener(final FeedbackPresenter presenter, final Scene selection, final FeedbackOption item, final LayoutInflater inflater) {
        super();
        this.presenter = presenter;
        this.item = item;
        this.selection = selection;
        // Because attachToRoot is false, the inflated button is returned unattached and has to be
        // added to the container on the next line.
        final CheckedButton button = (CheckedButton) inflater.inflate(R.layout.feedback_check_button, this.presenter.view.getSelectLayout().container, false);
        this.presenter.view.getSelectLayout().container.addView(button);
        button.setOnClickListener(this);
        button.setText(FlowUtils.firstNonNullValue(this.presenter.context, item.descriptions));
    }

    @Override
    public final void onClick(View v) {
        FeedbackPresenter presenter = this.presenter;
        final FeedbackState state = presenter.session.state;
        final FeedbackOption option = this.item;
        final String id = option.id;
        final boolean finishes = option.finishes;
        state.selectedId = id;
        state.finishes = finishes;
        // This one fixed option id hides the current popup and opens a new dialog built from the
        // session spec, skipping both the finish page and submission.
        if ("xd45kd8jfn661jqa".equals(id)) {
            presenter.host.popupDialog.hide();
            final FeedbackDialog3 dialog = new FeedbackDialog3(presenter.view.getContext(), presenter.host, presenter.session.spec);
            dialog.show();
        } else {
            // The finish page appears only when the option does not finish and the scene id
            // differs from the fixed id. Every other case submits immediately.
            if (!finishes && !"i75prmjxx42t7mya".equals(this.selection.id)) {
                FeedbackPageHost host = presenter.host;
                host.getClass();
                final int finishPageValue = FeedbackFinishPage.NONE;
                host.showPage(R.layout.feedback_page_finish, new FeedbackPageAction(host, 0));
            } else {
                presenter.submit();
            }
        }
    }
}
