package unnamed;

import android.content.Context;

/**
 * The four types of PolicyDialogFactory (0 health tips, 1 network error, 2 policy content, 3
 * school age): the key each is shown under (its popup_id) and how its dialog is built again when
 * its fragment is recreated (once DispatchFunction kinds 8, 9, 10 and 13).
 */
public final class PolicyContent {
    public static final FragmentContext HOST = new FragmentContext("non_gametime",
            context -> new PolicyDialogFactory((Context) context, PolicyContent.HOST, 0), true);
    public static final FragmentContext SECOND = new FragmentContext("networkError",
            context -> new PolicyDialogFactory((Context) context, PolicyContent.SECOND, 1), true);
    public static final FragmentContext THIRD = new FragmentContext("PolicyContent",
            context -> new PolicyDialogFactory((Context) context, PolicyContent.THIRD, 2), true);
    public static final FragmentContext FOURTH = new FragmentContext("schoolAge",
            context -> new PolicyDialogFactory((Context) context, PolicyContent.FOURTH, 3), true);
}
