/*
 * Stand-in for the Adjust SDK's com.adjust.sdk.Adjust (v5), which no registry serves: the members
 * the app calls. It logs its start, each event, ad revenue and third-party sharing it gets;
 * attribution answers, on the main thread, as for an organic install, and the adid (known once
 * the SDK started) is a fixed test id.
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

    private static final String TEST_ADID = "00000000000000000000000000000000";
    private static AdjustConfig config;

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "initSdk " + adjustConfig);
        OnAttributionChangedListener listener = adjustConfig.onAttributionChangedListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionChanged(new AdjustAttribution()));
        }
    }

    public static void getAdid(OnAdidReadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdidRead(config != null ? TEST_ADID : null));
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing thirdPartySharing) {
        Log.i(TAG, "third party sharing " + thirdPartySharing);
    }

    public static void onResume() {
        Log.i(TAG, "resume");
    }

    public static void onPause() {
        Log.i(TAG, "pause");
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionRead(new AdjustAttribution()));
    }
}
