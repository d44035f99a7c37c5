/*
 * When the class loads, it reads the LINEAR interpolator and builds a main-looper Handler with
 * HandlerCallback(0), without storing that Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainHandlerHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        LinearInterpolator linear = Interpolators.LINEAR;
        new Handler(Looper.getMainLooper(), new HandlerCallback(0));
    }
}
