package unnamed;

import android.os.Build;
import android.view.WindowManager;

/**
 * Window settings shared by the SDK's full-screen pages.
 */
public final class WindowFlags {

    private WindowFlags() {
    }

    /**
     * Lets the page draw into the display cutout on the short edges (Android 9.0 and later).
     */
    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
