/*
 * Stand-in for SafeDK's com.safedk.android.utils.Logger, which SafeDK's build step weaves into
 * calls such as startActivity. No registry serves it; it writes the line to Logcat.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
