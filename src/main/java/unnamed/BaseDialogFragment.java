package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The in-house dialogs' base: a subclass builds its dialog from the arguments, and show() hosts it
 * in a ComposeDialogFragment on the context's activity, tagged with its type's key.
 */
public abstract class BaseDialogFragment {
    public final Context context;
    public final FragmentContext fragmentContext;
    public final Bundle arguments = new Bundle();
    public ComposeDialogFragment dialogFragment;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;

    public BaseDialogFragment(Context context, FragmentContext fragmentContext) {
        this.context = context;
        this.fragmentContext = fragmentContext;
    }

    public abstract Dialog onCreateDialog(Bundle bundle);

    public Dialog createDialog() {
        return onCreateDialog(arguments);
    }

    public void show() {
        ComposeDialogFragment fragment = new ComposeDialogFragment(this, fragmentContext);
        dialogFragment = fragment;
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), fragmentContext.key);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        showListener = listener;
    }

    /**
     * The show listener hears a dialog shown for the first time, not one shown again after its
     * fragment was recreated.
     */
    public void handleStart(boolean restored, Dialog dialog) {
        if (!restored && showListener != null) {
            showListener.onShow(dialog);
        }
    }

    /**
     * stateSaved is true when the dialog only goes away for its fragment's recreation; then the
     * dismiss listener is not told.
     */
    public void onDialogClosed(boolean stateSaved, DialogInterface dialog) {
        if (!stateSaved && dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public Bundle saveState() {
        return arguments;
    }

    /**
     * A recreated fragment's dialog takes back the arguments saveState gave; without them it is
     * dropped.
     */
    public boolean restoreState(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        arguments.putAll(bundle);
        return true;
    }
}
