package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bakerystory.soulbox.gp.R;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function1;

/**
 * Handles the two rate-dialog buttons: action 0 closes the dialog and any other action submits the
 * rating.
 */
public final class RateDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RateDialog dialog;

    public RateDialogClickListener(RateDialog rateDialog, int i) {
        this.action = i;
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            int action = this.action;
            RateDialog rateDialog = this.dialog;
            switch (action) {
                case 0: {
                    // Ignore clicks that follow the previous one too quickly
                    long now = System.currentTimeMillis();
                    long elapsed = now - RateClickTime.counter;
                    // A non-positive gap, for example after the clock moved back, is accepted too.
                    // RateClickTime.counter is shared with the other button, so a close within
                    // 550 ms of a rate click is ignored.
                    if (0L >= elapsed || elapsed >= 550L) {
                        RateClickTime.counter = now;
                        rateDialog.shakeAnimator.cancel();
                        RateClickTracker multiTaskHolder = rateDialog.listener;
                        if (multiTaskHolder != null) {
                            Function1 callback = multiTaskHolder.callback;
                            if (callback != null) {
                                // -1000 tells the listener the dialog was closed without rating.
                                callback.invoke(-1000);
                            }
                        }
                        rateDialog.dismiss();
                    }
                    return;
                }
                default: {
                    FragmentActivity activity = rateDialog.activity;
                    long now = System.currentTimeMillis();
                    long elapsed = now - RateClickTime.counter;
                    if (0L >= elapsed || elapsed >= 550L) {
                        RateClickTime.counter = now;
                        float progress = rateDialog.getRatingBar().getProgress();
                        float threshold = rateDialog.rating;
                        RateClickTracker multiTaskHolder = rateDialog.listener;
                        // A rating at or below the threshold goes to the feedback dialog instead
                        // of the store.
                        if (progress <= threshold) {
                            if (multiTaskHolder != null) {
                                multiTaskHolder.trackRateClick(rateDialog.getRatingBar().getProgress());
                            }
                            if (rateDialog.ratingEnabled) {
                                // If either the title or the message is empty, the app id and
                                // secret string resources are passed instead of both.
                                if (rateDialog.title.length() == 0 || rateDialog.message.length() == 0) {
                                    String versionName = rateDialog.getContext().getPackageManager()
                                            .getPackageInfo(rateDialog.getContext().getPackageName(), 0).versionName;
                                    SdkUtils.showFeedbackDialog(activity, versionName,
                                            activity.getString(R.string.sdkX_ixtafen_app_id),
                                            activity.getString(R.string.sdkX_ixtafen_app_secret));
                                } else {
                                    String versionName = rateDialog.getContext().getPackageManager()
                                            .getPackageInfo(rateDialog.getContext().getPackageName(), 0).versionName;
                                    SdkUtils.showFeedbackDialog(activity, versionName, rateDialog.title, rateDialog.message);
                                }
                                rateDialog.dismiss();
                            }
                        } else {
                            if (multiTaskHolder != null) {
                                multiTaskHolder.trackRateClick(rateDialog.getRatingBar().getProgress());
                            }
                            if (rateDialog.hasRated) {
                                if (rateDialog.ratingEnabled) {
                                    // The in-app review flow is offered only the first time
                                    if (PreferenceCache.getBoolean("com.ixtafen.dialog.rate.first", true)) {
                                        ReviewManager manager = ReviewManagerFactory.create(activity);
                                        manager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(manager, activity));
                                        PreferenceCache.putBoolean("com.ixtafen.dialog.rate.first", false);
                                        // Closes the dialog (once SwitchRunnable case 9) two seconds
                                        // after the review flow is requested.
                                        rateDialog.mainHandler.postDelayed(new DialogDismissTask(rateDialog), 2000L);
                                    } else {
                                        PlayStoreLauncher.openPlayStore(activity);
                                        rateDialog.dismiss();
                                    }
                                }
                            } else if (rateDialog.ratingEnabled) {
                                PlayStoreLauncher.openPlayStore(activity);
                                rateDialog.dismiss();
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
