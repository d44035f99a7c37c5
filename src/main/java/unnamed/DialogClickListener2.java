/*
 * Handles clicks on an AuthDialog's buttons. The close action consults the dialog's PolicyCallback
 * when one is attached. It either records a skipped authentication or carries the entered ID
 * number and name into a new PolicyDialogFragment. Afterwards, the dialog is closed through its
 * completion callback, or directly when there is none. The other action only calls submit on the
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.Unit;

/**
 * The real-name form's buttons: action 0 is its close button, any other action (its submit
 * button) submits the form.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final int action;
    public final AuthDialog dialog;

    public DialogClickListener2(AuthDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AuthDialog idCardDialog = this.dialog;
                // With no contextHolder, only the dismissal steps at the end run.
                PolicyCallback callbackOwner = idCardDialog.contextHolder;
                Unit result = null;
                if (callbackOwner != null) {
                    AuthDialog ownerDialog = callbackOwner.dialog;
                    Bundle bundle = callbackOwner.extras;
                    PolicyDialogFragment policyDialogFragment = callbackOwner.policyFragment;
                    Bundle fragmentArguments = policyDialogFragment.arguments;
                    Context context = policyDialogFragment.context;
                    // For an already authenticated link, the skip is recorded instead of
                    // forwarding form input.
                    if (callbackOwner.authLink.isAuthenticated()) {
                        AnalyticsProvider platform = AnalyticsProvider.YIFAN;
                        // auth_mode is set only when the callback owner is not silent.
                        platform.setUserProperty(context, "age", "skip");
                        if (!callbackOwner.silent) {
                            platform.setUserProperty(context, "auth_mode", "SkippedAuth");
                        }
                        AuthStatus.authType = 5;
                        // auth_state 0 is written to the ew_policy preferences. apply() writes
                        // asynchronously, so the value may not yet be on disk when this method
                        // returns.
                        SharedPreferences.Editor edit = context.getSharedPreferences("ew_policy", Context.MODE_PRIVATE).edit();
                        edit.putInt("auth_state", 0);
                        edit.apply();
                        // Clears the fragment state's entries in place by filling every slot with
                        // null.
                        Arrays.fill(policyDialogFragment.fragmentContext.state.entries, null);
                    } else {
                        TextView idTextView = ownerDialog.idView;
                        if (idTextView != null) {
                            // Each field is stored only when its view exists and has text.
                            // toString on a non-null CharSequence does not return null here.
                            CharSequence text = idTextView.getText();
                            if (text != null) {
                                String idText = text.toString();
                                if (idText != null) {
                                    bundle.putString("IDCardNo", idText);
                                }
                            }
                        }
                        TextView nameTextView = ownerDialog.nameView;
                        if (nameTextView != null) {
                            CharSequence text2 = nameTextView.getText();
                            if (text2 != null) {
                                String nameText = text2.toString();
                                if (nameText != null) {
                                    bundle.putString("IDCardName", nameText);
                                }
                            }
                        }
                        // The entered fields are merged into the fragment arguments, which are
                        // then copied into the next fragment.
                        fragmentArguments.putAll(bundle);
                        AuthLink nextLink = callbackOwner.nextLink;
                        // The manager's isShowing flag is reset before the next fragment is
                        // created and shown.
                        PolicyManager.instance.isShowing = false;
                        PolicyDialogFragment nextFragment = new PolicyDialogFragment(context, 0);
                        nextFragment.presenter = nextLink;
                        nextFragment.arguments.putAll(fragmentArguments);
                        nextFragment.show();
                    }
                }
                // result records whether a completion callback handled the close. When one exists,
                // dismissSafely runs and the dialog's own dismiss is skipped.
                ComposeDialogFragment completion = idCardDialog.completionCallback;
                if (completion != null) {
                    completion.dismissSafely();
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    idCardDialog.dismiss();
                    return;
                }
                return;
            default:
                this.dialog.submit();
                return;
        }
    }
}
