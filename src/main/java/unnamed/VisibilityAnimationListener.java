/*
 * Animation listener that, when an animation ends, applies a stored visibility to a view and then
 * runs an optional follow-up action; start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    // 1 leaves the view's visibility untouched when the animation ends
    public final short mode;
    public final View view;
    public final int visibility;
    public final Runnable endAction;

    public VisibilityAnimationListener(short mode, View view, int visibility, Runnable endAction) {
        this.mode = mode;
        this.view = view;
        this.visibility = visibility;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Any mode other than 1, including 0, applies the visibility before endAction runs, so the
        // action sees the new state.
        if (this.mode != 1) {
            this.view.setVisibility(this.visibility);
        }

        // endAction may be null, in which case ending the animation only affects visibility.
        if (this.endAction != null) {
            this.endAction.run();
            return;
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
