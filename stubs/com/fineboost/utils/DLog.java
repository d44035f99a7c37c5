/*
 * Stand-in for the fineboost SDK's com.fineboost.utils.DLog, which no registry serves: its debug
 * log (debug output on only while the Yifants purchase SDK's debug switch is).
 */
package com.fineboost.utils;

import android.util.Log;

public class DLog {
    private static final String TAG = "DLog";

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
