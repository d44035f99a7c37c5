package unnamed;

import android.content.Context;

/**
 * The dialog types of PolicyDialogFragment: the real-name form and its exit confirmation. Each
 * builds its fragment again from a context on recreation (DispatchFunction cases 12 and 6).
 */
public final class PolicyDialogTypes {
    public static final FragmentContext realNameAuth =
            new FragmentContext("realNameAuth", context -> new PolicyDialogFragment((Context) context, 1), false);
    public static final FragmentContext authExitConfirm =
            new FragmentContext("authExitConfirm", context -> new PolicyDialogFragment((Context) context, 0), false);
}
