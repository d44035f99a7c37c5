package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bakerystory.soulbox.gp.R;

import kotlin.jvm.functions.Function1;

/**
 * The policy's exit confirmation: its click handler gets whether exit (true) or back (false) was
 * clicked, then the dialog closes through its fragment.
 */
public final class ExitConfirmDialog extends Dialog implements View.OnClickListener {
    public int publishArea;
    public ComposeDialogFragment fragment;
    public Function1 clickListener;

    public ExitConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onClick(View view) {
        clickListener.invoke(view.getId() == R.id.ew_policy_exit);
        if (fragment != null) {
            fragment.dismissSafely();
        } else {
            dismiss();
        }
    }
}
