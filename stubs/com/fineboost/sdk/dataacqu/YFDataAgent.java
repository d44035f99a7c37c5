/*
 * Stand-in for the YF (fineboost/EasPro) data-acquisition agent, which no registry serves: the
 * members the app calls; it logs each event and user property it gets.
 */
package com.fineboost.sdk.dataacqu;

import android.content.Context;
import android.util.Log;

import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;

import java.util.List;
import java.util.Map;

public class YFDataAgent {
    private static final String TAG = "YFDataAgent";

    // Read by callers to make sure the class is loaded.
    public static int a = 1;

    // The agent's analytics core; read by reflection for its getVersion().
    private static Object analyticsSDK;

    private static boolean logSwitch;

    private final String appKey;

    private YFDataAgent(String appKey) {
        this.appKey = appKey;
    }

    public static YFDataAgent sharedInstance(String appKey) {
        return new YFDataAgent(appKey);
    }

    public static void init(Context context, AcquInitCallBack callBack) {
        analyticsSDK = new AnalyticsSDK();
        Log.i(TAG, "init");
        if (callBack != null) {
            callBack.onInitSuccess();
        }
    }

    public static void setLogSwitch(boolean on) {
        logSwitch = on;
    }

    public static void setTestDevice(List<String> deviceIds) {
        Log.i(TAG, "test devices " + deviceIds);
    }

    public static void trackUserSet(Map<String, Object> properties) {
        Log.i(TAG, "user set " + properties);
    }

    public static void trackEvent(String eventName, Map<String, Object> params) {
        Log.i(TAG, "event " + eventName + " " + params);
    }

    public void event(String eventType, Map<String, Object> params) {
        Log.i(TAG, "event [" + appKey + "] " + eventType + " " + params);
    }

    static final class AnalyticsSDK {
        public String getVersion() {
            return "stand-in";
        }
    }
}
