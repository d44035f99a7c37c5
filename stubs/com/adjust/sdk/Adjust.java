/*
 * Stand-in for the Adjust SDK's com.adjust.sdk.Adjust (v5), which no registry serves: the members
 * the app calls. It logs each event and ad revenue it gets; attribution answers, on the main
 * thread, as for an organic install.
 */
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "event " + event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i(TAG, "ad revenue " + adRevenue);
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionRead(new AdjustAttribution()));
    }
}
