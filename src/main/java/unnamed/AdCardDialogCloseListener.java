package unnamed;

import android.view.View;

/**
 * The ad card dialog's close button (once ClickDispatcher kind 22): closes the dialog.
 */
public final class AdCardDialogCloseListener implements View.OnClickListener {
    public final NacDialog dialog;

    public AdCardDialogCloseListener(NacDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
