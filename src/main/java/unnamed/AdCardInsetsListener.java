package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the ad card dialog's content clear of the system bars and the cutout (once ErrorReporter's
 * insets listener, InsetsListener 7 to the dialog).
 */
public final class AdCardInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Insets cover system bars and display cutout together, and replace any padding set
        // earlier; a 24 px status bar and 48 px navigation bar give top 24, bottom 48.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // Returned as received, not consumed, so later insets handling still sees the full values.
        return windowInsets;
    }
}
