package unnamed;

import android.util.Log;

/**
 * The purchase verification's log.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
