/*
 * A Dialog that closes itself when a view it listens to is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class ClosableDialog extends Dialog implements View.OnClickListener {
    public boolean cancelable;
    public String title;
    public int theme;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // dismiss() runs whichever view was clicked, since the view argument is never inspected.
        dismiss();
    }

    public ClosableDialog(Context context, int i) {
        super(context, i);
    }
}
