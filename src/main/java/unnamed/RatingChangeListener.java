package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Once the player gives a rating, the rate button shows (it starts invisible) and the hint icon
 * stops and hides.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialog dialog;

    public RatingChangeListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.dialog.shakeAnimator.cancel();
        ((ImageView) this.dialog.iconLazy.getValue()).setVisibility(4);
        ((TextView) this.dialog.submitButtonLazy.getValue()).setVisibility(0);
    }
}
