/*
 * Dialog click listener that passes its EditText, key and DebugValueItem to
 * DebugValueDialog.onConfirm when it is clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {

    public final EditText editText;

    public final String key;

    public final DebugValueItem item;

    public InputDialogClickListener(EditText editText, String str, DebugValueItem debugValueItem) {
        this.editText = editText;
        this.key = str;
        this.item = debugValueItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = this.key;
        DebugValueItem debugValueItem = this.item;
        DebugValueDialog.onConfirm(editText, str, debugValueItem);
    }
}
