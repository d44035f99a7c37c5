package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The recovery dialog's listener: after import (keeps the unsent feedback) or recreate (drops it),
 * the feedback form opens with the arguments showFeedbackDialog got.
 */
public final class FeedbackSubmitHandler implements View.OnClickListener {
    public final FragmentActivity activity;
    public final String orderId;
    public final String userCode;
    public final String packageName;
    public final FeedbackPageSpec spec;

    public FeedbackSubmitHandler(FragmentActivity activity, String orderId, String userCode, String packageName, FeedbackPageSpec spec) {
        this.activity = activity;
        this.orderId = orderId;
        this.userCode = userCode;
        this.packageName = packageName;
        this.spec = spec;
    }

    @Override
    public final void onClick(View view) {
        new FeedbackDialog2(activity, orderId, userCode, packageName, spec, SdkUtils.getOrAddFeedbackFragment(activity)).show();
    }
}
