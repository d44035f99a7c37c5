package unnamed;

import android.graphics.Color;
import android.view.Window;

/**
 * Clears the line between a full-screen window and its navigation bar (API 28 and above).
 */
public final class SystemBarHelper {
    public static void setTransparent(Window window) {
        window.setNavigationBarDividerColor(Color.TRANSPARENT);
    }
}
