/*
 * Stand-in for the Yifants purchase SDK's GIAPConfig, which no registry serves: the settings the
 * in-house purchase verification reads, at their plain values (no auto consume, no Adjust id
 * check, no AppsFlyer or Google ad id read, verification given up after a minute), and its debug
 * switch, logged.
 */
package com.yifants.sdk.purchase;

import android.util.Log;

public class GIAPConfig {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    public static String getVersion() {
        return "stand-in";
    }

    public static boolean canAutoConsume() {
        return false;
    }

    public static boolean isCheckAdjustId() {
        return false;
    }

    public static boolean isCheckAppsFlyerId() {
        return false;
    }

    public static boolean isCheckGoogleId() {
        return false;
    }

    public static long getMaxVerifyTime() {
        return 60000L;
    }

    public static void setDebugAble(boolean debugAble) {
        Log.i("GIAPConfig", "debug " + debugAble);
    }
}
