package unnamed;

import android.content.Context;

/**
 * The in-house SDK's theme, which counts as the policy's acceptance (PolicyConsentFunction); this
 * app sets none.
 */
public final class ThemeConfig {
    public static boolean isActive(Context context) {
        return false;
    }
}
