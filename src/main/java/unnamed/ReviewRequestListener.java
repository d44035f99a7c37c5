package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * The rate dialog's request for the in-app review (DispatchingCallback kind 10, moved here): with
 * the review info the review flow is launched, else the store's page opens.
 */
public final class ReviewRequestListener implements OnCompleteListener {
    public final ReviewManager reviewManager;
    public final Activity activity;

    public ReviewRequestListener(ReviewManager reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        ReviewManager reviewManager = this.reviewManager;
        Activity activity = this.activity;
        // When review info is available the flow is launched. Otherwise
        // PlayStoreLauncher.openPlayStore is used as the fallback.
        if (task.isSuccessful()) {
            Task<Void> launchReviewFlow = reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
            // A completion listener fires on failure too, so a failing flow reaches both
            // listeners. (ReviewFlowListener is AdCardListener's review part: its onComplete
            // and onFailure open the store's page when the flow fails.)
            launchReviewFlow.addOnCompleteListener(new AdCardListener(activity));
            launchReviewFlow.addOnFailureListener(new AdCardListener(activity));
            return;
        }
        PlayStoreLauncher.openPlayStore(activity);
    }
}
