/*
 * Swaps which of two text views is visible in a host switcher state. On start, the incoming view
 * is made visible but fully transparent. On end, the host records the target state and clears its
 * active animator, the outgoing view is hidden and the incoming view's translation and alpha are
 * reset. Either view may be null, and each null view's steps are skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class TextSwitchAnimListener extends AnimatorListenerAdapter {
    public final TextView hideView;
    public final int mode;
    public final ViewSwitcherState host;
    public final TextView showView;
    public final int targetState;

    public TextSwitchAnimListener(ViewSwitcherState viewSwitcherState, int i, TextView textView, int i2, TextView textView2) {
        this.host = viewSwitcherState;
        this.targetState = i;
        this.hideView = textView;
        this.mode = i2;
        this.showView = textView2;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ViewSwitcherState viewSwitcherState = this.host;
        viewSwitcherState.currentState = this.targetState;
        viewSwitcherState.activeAnimator = null;
        TextView textView = this.hideView;
        if (textView != null) {
            // The view is set to INVISIBLE (4) rather than GONE, so it keeps its layout space.
            textView.setVisibility(4);
            TextView textView2;
            // In mode 1, the host's caption text is also cleared once the outgoing view is hidden.
            if (this.mode == 1 && (textView2 = viewSwitcherState.captionView) != null) {
                textView2.setText((CharSequence) null);
            }
        }
        TextView textView3 = this.showView;
        if (textView3 != null) {
            // Resetting to rest values leaves the view fully shown even when the animation ends
            // partway.
            textView3.setTranslationY(0.0f);
            textView3.setAlpha(1.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        TextView textView = this.showView;
        if (textView != null) {
            textView.setVisibility(0);
            textView.setAlpha(0.0f);
        }
    }
}
