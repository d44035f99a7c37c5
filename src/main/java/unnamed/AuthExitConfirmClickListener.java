package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bakerystory.soulbox.gp.R;

import java.util.Arrays;

/**
 * The real-name form's exit confirmation (once DispatchClickListener kind 1): continue opens the
 * form again, exit closes the flow.
 */
public final class AuthExitConfirmClickListener implements View.OnClickListener
{
    public final PolicyDialogFragment dialog;
    public final Bundle extras;

    public AuthExitConfirmClickListener(final PolicyDialogFragment dialog, final Bundle extras)
    {
        this.dialog = dialog;
        this.extras = extras;
    }

    @Override
    public final void onClick(final View v)
    {
        final PolicyDialogFragment dialog = this.dialog;
        final Bundle extras = this.extras;
        final Context context = dialog.context;
        // A null view is treated like an unknown button, and nothing happens.
        final Integer id = v != null ? v.getId() : null;
        if (id == null || id.intValue() != R.id.ew_policy_continue) {
            if (id != null && id.intValue() == R.id.ew_policy_exit) {
                // The auth_mode user property is set to UnAuth unless the extras carry
                // CloseAuthMode=true.
                if (!extras.getBoolean("CloseAuthMode", false)) {
                    AnalyticsProvider.YIFAN.setUserProperty(context, "auth_mode", "UnAuth");
                }
                // On exit the stored setting values are nulled and the showing flag is
                // cleared, so the flow ends with no dialog open.
                Arrays.fill(dialog.fragmentContext.state.entries, null);
                PolicyManager.instance.isShowing = false;
            }
        }
        else {
            // The flag is cleared before the next dialog is shown, so the new dialog
            // starts from a not-showing state.
            PolicyManager.instance.isShowing = false;
            // The follow-up dialog is built with mode 1. It inherits the listener only
            // when one is set, and it gets a copy of all extras.
            final PolicyDialogFragment next = new PolicyDialogFragment(context, 1);
            final AuthLink listener = dialog.presenter;
            if (listener != null) {
                next.presenter = listener;
            }
            next.arguments.putAll(extras);
            next.show();
        }
    }
}
