package unnamed;

import android.os.Bundle;

/**
 * What the real-name form needs once it has an answer: the fragment that built it and its
 * arguments, the AuthLink it checks against and the presenter that an exit confirmation takes
 * over, and whether auth_mode is left unset (CloseAuthMode).
 */
public final class PolicyCallback {
    public final PolicyDialogFragment policyFragment;
    public final boolean silent;
    public final AuthLink authLink;
    public final AuthDialog dialog;
    public final Bundle extras;
    public final AuthLink nextLink;

    public PolicyCallback(PolicyDialogFragment policyFragment, boolean silent, AuthLink authLink, AuthDialog dialog, Bundle extras, AuthLink nextLink) {
        this.policyFragment = policyFragment;
        this.silent = silent;
        this.authLink = authLink;
        this.dialog = dialog;
        this.extras = extras;
        this.nextLink = nextLink;
    }
}
