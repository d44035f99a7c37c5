/*
 * Stand-in for the Yifants purchase SDK's com.yifants.sdk.purchase.GIAPConfig, which no registry
 * serves: its debug switch, logged.
 */
package com.yifants.sdk.purchase;

import android.util.Log;

public class GIAPConfig {
    public static void setDebugAble(boolean debugAble) {
        Log.i("GIAPConfig", "debug " + debugAble);
    }
}
