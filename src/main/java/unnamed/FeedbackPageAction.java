package unnamed;

import android.view.View;

import com.ixtafen.feedback.internal.FeedbackFinishPage;

/**
 * What the host does after showing a page. kind 0: on the finish page, sends the feedback while the
 * page's animation plays, and makes its button close the dialog; kind 1: closes the dialog.
 */
public final class FeedbackPageAction implements Runnable, View.OnClickListener {
    public final FeedbackPageHost host;
    public final int kind;

    public FeedbackPageAction(FeedbackPageHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            FeedbackFinishPage page = (FeedbackFinishPage) host.currentPage;
            page.getFinishButton().setOnClickListener(new FeedbackPageAction(host, 1));
            host.session.showAfterAnimation(page.getFinishButton(), page.getAnimView(), null, false);
        } else {
            host.popupDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        run();
    }
}
