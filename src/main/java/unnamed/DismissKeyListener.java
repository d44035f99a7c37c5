package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The key listener of the in-house dialogs that do not close on a touch outside (the kind says
 * which dialog set it): the back key is held, so the dialog is left through its buttons.
 */
public final class DismissKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public DismissKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
