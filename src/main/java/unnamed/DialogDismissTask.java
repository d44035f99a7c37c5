package unnamed;

import android.app.Dialog;

/**
 * Closes a dialog (once SwitchRunnable case 5).
 */
public final class DialogDismissTask implements Runnable {
    public final Dialog dialog;

    public DialogDismissTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
