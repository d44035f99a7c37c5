package unnamed;

import android.view.View;

/**
 * The policy content dialog's close button (once ClickDispatcher kind 25): closes the dialog.
 */
public final class PolicyContentCloseListener implements View.OnClickListener {
    public final PolicyContentDialog dialog;

    public PolicyContentCloseListener(PolicyContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
