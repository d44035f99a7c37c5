package unnamed;

import android.view.View;

import com.ixtafen.ad.card.dialog.NativeAdCardActivity;

/**
 * The card screen's close button (once ClickDispatcher kind 21): closes the screen.
 */
public final class AdCardCloseListener implements View.OnClickListener {
    public final NativeAdCardActivity activity;

    public AdCardCloseListener(NativeAdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
