/*
 * Static helper that builds a WindowInsetsAnimation.Bounds from lower and upper insets, plus an
 * empty noop method.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public abstract class WindowInsetsHelper2 {
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static void noop() {
    }
}
