/*
 * Animator listener that sets the owner's target animating flag: mode 0 sets it true when an
 * animation starts, and mode 1 sets it false when one ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final AnimatorOwner owner;

    public AnimationEndListener(AnimatorOwner animatorOwner, int i) {
        this.mode = i;
        this.owner = animatorOwner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Any mode other than 0 ignores the start and defers to the adapter, and only mode 1
        // reacts to the end, so one instance handles a single edge.
        switch (this.mode) {
            case 0:
                this.owner.target.setAnimating(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                this.owner.target.setAnimating(false);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
