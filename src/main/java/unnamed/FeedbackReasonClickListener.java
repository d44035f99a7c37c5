package unnamed;

import android.view.View;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.internal.FeedbackFinishPage;
import com.ixtafen.feedback.internal.FeedbackMainPage;
import com.ixtafen.feedback.internal.FeedbackStartPage;

/**
 * A click on a reason of the start page (once DispatchClickListener kind 3).
 */
public final class FeedbackReasonClickListener implements View.OnClickListener {
    public final FeedbackReason reason;
    public final FeedbackPageHost mainResolver;

    public FeedbackReasonClickListener(FeedbackReason reason, FeedbackPageHost mainResolver) {
        this.reason = reason;
        this.mainResolver = mainResolver;
    }

    @Override
    public void onClick(View v) {
        final FeedbackSession container = mainResolver.session;
        final int mainCount = FeedbackStartPage.NONE;
        final String reasonId = reason.id;
        final boolean farewell = reason.dismissible;
        // This one fixed reason id bypasses the page flow. Loading is hidden and the
        // choice is saved to the shared state before the separate dialog opens.
        if ("xd45kd8jfn661jqa".equals(reasonId)) {
            mainResolver.loading.hide();
            final FeedbackState state = container.state;
            state.reasonId = reasonId;
            state.dismissible = farewell;
            new FeedbackDialog3(v.getContext(), mainResolver, container.spec)
                    .show();
        }
        else if (reason.scenes.isEmpty() && !farewell) {
            // A reason with no scenes that is not dismissible is saved and goes straight
            // to the finish page.
            final FeedbackState state = container.state;
            state.reasonId = reasonId;
            state.dismissible = farewell;
            final int finishCount = FeedbackFinishPage.NONE;
            mainResolver.showPage(R.layout.feedback_page_finish, new FeedbackPageAction(mainResolver, 0));
        }
        else {
            final int thankCount = FeedbackMainPage.NONE;
            // The main page reads its arguments from this map, so they are stored under
            // its layout id before showPage runs.
            mainResolver.pageArgs.put(R.layout.feedback_page_main, new Object[] { reason, farewell, farewell });
            mainResolver.showPage(R.layout.feedback_page_main, null);
        }
    }
}
