/*
 * Stand-in for the Adjust SDK's com.adjust.sdk.AndroidIdUtil (v5): the device's Android ID.
 */
package com.adjust.sdk;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdUtil {
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
