/*
 * Returns current wall-clock milliseconds, either read directly or as elapsed realtime plus an
 * offset captured once when the class loads.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedClock {
    public static final long clockOffsetMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    public static long nowMillis() {
        return PolicyDebugDefaults.localTime ? System.currentTimeMillis() : clockOffsetMillis + SystemClock.elapsedRealtime();
    }
}
