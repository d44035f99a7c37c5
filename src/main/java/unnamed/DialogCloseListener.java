package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog when clicked (kind 0, the policy dialog's close button).
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
