package unnamed;

import android.view.Window;

/**
 * Lets a full-screen window draw its own navigation bar (API 29 and above): the system adds
 * no contrast scrim behind it.
 */
public final class NavigationBarHelper {
    public static void setupNavigationBar(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
