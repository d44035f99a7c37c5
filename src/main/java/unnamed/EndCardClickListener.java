/*
 * Click listener for a HyBid end card view that forwards the clicked view to one of three static
 * HyBidEndCardView routines, picked by action.
 */
package unnamed;

import android.view.View;

import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;

public final class EndCardClickListener implements View.OnClickListener {
    public final int action;
    public final HyBidEndCardView endCardView;

    public EndCardClickListener(HyBidEndCardView hyBidEndCardView, int action) {
        this.action = action;
        this.endCardView = hyBidEndCardView;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0 and 1 each have their own routine; any other value, negatives included, takes
        // the routine in the innermost branch.
        if (this.action != 0) {
            if (this.action != 1) {
                HyBidEndCardView.a(this.endCardView, v);
            } else {
                HyBidEndCardView.d(this.endCardView, v);
            }
        } else {
            HyBidEndCardView.c(this.endCardView, v);
        }
    }
}
