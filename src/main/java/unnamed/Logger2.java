package unnamed;

import android.util.Log;

/**
 * The purchase verification's log.
 */
public final class Logger2 {
    /**
     * Extra warnings (a failed reflective read) are logged only when set.
     */
    public static boolean debugEnabled;


    private Logger2() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
