/*
 * Animator update listener shared by several targets. Kinds 0 and 1 pass the animation to the
 * static a of the ExoPlayer or Media3 DefaultTimeBar; any other kind fades a FadeHolder's view.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class TimeBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public TimeBarAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DefaultTimeBar.a((DefaultTimeBar) target, animation);
                return;
            case 1:
                androidx.media3.ui.DefaultTimeBar.a((androidx.media3.ui.DefaultTimeBar) target, animation);
                return;
            default:
                FadeHolder holder = (FadeHolder) target;
                // The animator must produce Float values, or the cast fails. The value is applied
                // directly as the view's alpha on every frame.
                float alpha = (Float) animation.getAnimatedValue();
                holder.view.setAlpha(alpha);
        }
    }
}
