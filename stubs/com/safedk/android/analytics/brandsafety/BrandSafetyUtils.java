/*
 * Stand-in for SafeDK's com.safedk.android.analytics.brandsafety.BrandSafetyUtils, which SafeDK's
 * build step weaves in before calls such as startActivity. No registry serves it; it writes the
 * intent that was about to start to Logcat.
 */
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "detectAdClick " + sdkPackage + ": " + intent);
    }
}
