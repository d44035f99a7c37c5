package unnamed;

import android.animation.Animator;
import android.widget.ImageView;

import com.ixtafen.ad.card.dialog.NativeAdCardActivity;

/**
 * Enables the card screen's close button when its fade-in ends (once AnimatorCallback kind 0).
 * Start, repeat and cancel do nothing, so a cancelled fade leaves the button disabled.
 */
public final class AdCardCloseFadeListener implements Animator.AnimatorListener {
    public final NativeAdCardActivity activity;
    public final ImageView view;

    public AdCardCloseFadeListener(NativeAdCardActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!activity.isFinishing()) {
            view.setEnabled(true);
        }
    }
}
