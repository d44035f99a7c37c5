package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.RatingBar;

/**
 * Moves the hint icon along the rating bar, a star a step, as the animator's value goes from 1 to
 * 7 (it rests on the last star from 5 on); right-to-left layouts move it the other way.
 */
public final class ShakeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final RateDialog dialog;
    public final boolean rightToLeft;

    public ShakeAnimationListener(RateDialog dialog, boolean rightToLeft) {
        this.dialog = dialog;
        this.rightToLeft = rightToLeft;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        RatingBar ratingBar = this.dialog.getRatingBar();
        int star = (int) Math.min((Float) animation.getAnimatedValue(), ratingBar.getNumStars());
        float offset = (star - 1) * ratingBar.getWidth() / (float) ratingBar.getNumStars();
        ((ImageView) this.dialog.iconLazy.getValue()).setTranslationX(this.rightToLeft ? -offset : offset);
    }
}
