/*
 * Stand-in for Amazon Publisher Services' com.amazon.device.ads.AdRegistration (the APS/DTB SDK),
 * which the build's registry does not serve: it logs what the app sets.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class AdRegistration {
    private static final String TAG = "AdRegistration";
    private static AdRegistration instance;

    private AdRegistration() {
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) {
            instance = new AdRegistration();
            Log.i(TAG, "registered app " + appKey);
        }
        return instance;
    }

    public static void enableTesting(boolean enabled) {
        Log.i(TAG, "testing " + enabled);
    }

    public static void enableLogging(boolean enabled) {
        Log.i(TAG, "logging " + enabled);
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        Log.i(TAG, "MRAID versions " + Arrays.toString(versions));
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        Log.i(TAG, "MRAID policy " + policy);
    }
}
