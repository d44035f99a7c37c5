package unnamed;

import android.animation.ValueAnimator;

import com.ixtafen.feedback.view.FeedbackAnimView;

/**
 * Copies the animated float into one progress field of the view and redraws it.
 */
public final class FeedbackAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FeedbackAnimView view;
    public final int kind;
    public FeedbackAnimUpdater(FeedbackAnimView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // kind 0 drives the circle, 1 and 2 the two cross strokes, and any other value the check
        // mark.
        switch (kind) {
            case 0:
                // The animator must produce Float values, otherwise the cast throws.
                this.view.circleProgress = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
            case 1:
                this.view.crossFirstProgress = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
            case 2:
                this.view.crossSecondProgress = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
            default:
                this.view.checkProgress = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
        }
    }
}
