package unnamed;

import android.content.Context;

/**
 * Whether the user accepted the privacy policy dialog, which stores its acceptance in the ".ads"
 * preferences (PrivacyPolicyClickListener).
 */
public final class PrivacyPolicyChecker {
    public static boolean hasAgreed(Context context) {
        return context.getSharedPreferences(".ads", Context.MODE_PRIVATE).getBoolean("isAcceptPolicy", false);
    }
}
