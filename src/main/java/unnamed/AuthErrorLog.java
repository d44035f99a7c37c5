package unnamed;

import android.util.Log;

/**
 * Logs why the real-name form refused an ID (a server error's detail; null for the local checks).
 */
public final class AuthErrorLog {
    public static void report(String detail) {
        Log.w("ew_policy", "auth failed: " + detail);
    }
}
