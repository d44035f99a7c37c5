/*
 * Static wrappers around the platform window-insets controller APIs, each supplying fixed
 * arguments so callers pass only what varies.
 */
package unnamed;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimationControlListener asControlListener(Object obj) {
        // Plain cast; an object that is not a WindowInsetsAnimationControlListener throws
        // ClassCastException.
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void setInsetsAndAlpha(WindowInsetsAnimationController obj, Insets insets) {
        // Applies the insets with alpha 1 and animation fraction 0.
        obj.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void setSystemBarsBehavior(WindowInsetsController obj) {
        obj.setSystemBarsBehavior(2);
    }

    public static void controlWindowInsetsAnimation(WindowInsetsController obj, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener listener) {
        // Passes -1 for the duration and a null interpolator; only the types, the cancellation
        // signal and the listener come from the caller.
        obj.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, listener);
    }
}
