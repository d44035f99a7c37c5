/*
 * Wraps an optional static LogHelper: while logHelper is unset, getIfEnabled returns null and log
 * does nothing.
 */
package unnamed;

import com.ixtafen.debugger.util.LogHelper;

import java.util.Arrays;

public final class DebugLog {
    public static final DebugLog instance = new DebugLog();
    public static LogHelper logHelper;

    public static DebugLog getIfEnabled() {
        LogHelper helper = logHelper;
        if (helper != null) {
            // The singleton is returned only when both the helper and its getI() result are
            // non-null.
            if (helper.getI() != null) {
                return instance;
            }
        }
        return null;
    }

    public static void log(String message, Object... args) {
        LogHelper helper = logHelper;
        if (helper != null) {
            // info receives a copy of the varargs array.
            helper.info(message, Arrays.copyOf(args, args.length));
        }
    }
}
