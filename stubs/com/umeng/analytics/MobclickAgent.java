/*
 * Stand-in for UMeng's analytics (com.umeng.analytics.MobclickAgent), which no registry serves: the
 * member the app calls; it logs each event it gets.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.i(TAG, "event " + eventId + " " + params);
    }
}
