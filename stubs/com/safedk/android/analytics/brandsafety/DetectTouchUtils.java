/*
 * Stand-in for SafeDK's com.safedk.android.analytics.brandsafety.DetectTouchUtils, which SafeDK's
 * build step weaves into an activity's dispatchTouchEvent. No registry serves it; it writes the
 * touch it was given to Logcat.
 */
package com.safedk.android.analytics.brandsafety;

import android.util.Log;
import android.view.MotionEvent;

public class DetectTouchUtils {
    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
        Log.d("SafeDK", "activityOnTouch " + sdkPackage + ": " + event);
    }
}
