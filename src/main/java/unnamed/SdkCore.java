/*
 * Holds process-wide static state and helpers for an SDK: debug switches read from Android system
 * properties, listeners, a registry, stored key/value strings, app identifiers and the current
 * activity. The class initializer reads the test and log switches once, so later property changes
 * are not seen by this class. The logging helpers and safeRun depend on isLogEnabled, and
 * initYfAgent checks both switches before starting the data agent. currentActivity must be
 * assigned before currentActivity() is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class SdkCore {
    public static final boolean isTestMode;
    public static final boolean isLogEnabled;
    public static String region;
    public static boolean initialized;
    public static final CopyOnWriteArrayList listeners;
    public static final SdkRegistry registry;
    public static final LinkedHashMap storedValues;
    public static String appKey;
    public static String appId;
    public static AdjustAttribution adjustAttribution;
    public static boolean debugFlag;
    public static boolean sdkEnabled;
    public static Activity currentActivity;

    /**
     * Runs the block and swallows any Throwable, including errors, printing its stack trace and
     * passing the message to logInfo, which prints only when logging is enabled.
     */
    public static void safeRun(Function0 runnable) {
        try {
            runnable.invoke();
        } catch (Throwable th) {
            th.printStackTrace();
            logInfo("safeRun err:" + th.getMessage());
        }
    }

    /**
     * Compares the lowercased property value with 1, true and on, so TRUE or On count as set,
     * while an unset or unreadable property does not.
     */
    public static final boolean isFlagSet(String str) {
        List list = CollectionsKt.listOf(new String[] {"1", "true", "on"});
        String value = readSystemProperty(str).toLowerCase(Locale.ROOT);
        return list.contains(value);
    }

    static {
        // Either the sdkx or the ixtafen property enables each switch, and both are final, so they
        // are fixed once the class is loaded.
        isTestMode = isFlagSet("debug.sdkx.test") || isFlagSet("debug.ixtafen.test");
        isLogEnabled = isFlagSet("debug.sdkx.log") || isFlagSet("debug.ixtafen.log");
        initialized = true;
        listeners = new CopyOnWriteArrayList();
        registry = new SdkRegistry();
        storedValues = new LinkedHashMap();
        appKey = "";
        appId = "";
        region = "oversea";
    }

    public static final Activity currentActivity() {
        Activity activity = currentActivity;
        if (activity != null) {
            return activity;
        }
        // This call always throws UninitializedPropertyAccessException, so the throw null line
        // below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
        throw null;
    }

    public static final void initYfAgent(ContextWrapper contextWrapper) {
        String readSystemProperty;

        // Only in log or test mode does this turn on the agent's logging and, if
        // debug.ixtafen.yfdid holds a non-blank value, register that single id as a test device;
        // init runs in every mode.
        if(isLogEnabled || isTestMode) {
            YFDataAgent.setLogSwitch(true);
            readSystemProperty = readSystemProperty("debug.ixtafen.yfdid");
            if(!StringsKt.isBlank(readSystemProperty)) {
                YFDataAgent.setTestDevice(CollectionsKt.mutableListOf(new String[] {readSystemProperty}));
            }
        }

        YFDataAgent.init(contextWrapper, new YfAgentInitCallback(contextWrapper));
    }

    /**
     * Calls SystemProperties.get(String) by reflection; any failure, such as a missing class or
     * method, prints the trace and yields an empty string.
     */
    public static final String readSystemProperty(String prop) {
        try {
            Class getProp = Class.forName("android.os.SystemProperties");
            Method method = getProp.getMethod("get", String.class);
            Object invoke = method.invoke(null, prop);
            return invoke.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static final boolean isValid(String str) {
        // Returns false for an empty string or the literal dummy; any other text, even whitespace,
        // counts as valid.
        return str.length() > 0 && !str.equals("dummy");
    }

    public static void logInfo(String msg) {
        if (isLogEnabled) {
            Log.i("SdkX", msg);
        }
    }

    public static void logError(String msg) {
        if (isLogEnabled) {
            Log.e("SdkX", msg);
        }
    }

    public static final String getStoredValue(String key) {
        // A missing key gives an empty string, so callers cannot tell it apart from a stored empty
        // value.
        String string = (String) storedValues.get(key);
        return string == null ? "" : string;
    }

    public static final void putStoredValue(String key, String str) {
        storedValues.put(key, str);
    }

    public static final SharedPreferences adsPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences(".ads", 0);
    }

}
