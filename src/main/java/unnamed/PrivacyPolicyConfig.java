/*
 * Holds the real-name and privacy policy switches: allowing local-time changes, skipping identity
 * checks, and an age cutoff. The defaults are copied from PolicyDebugDefaults when the class
 * loads. When the debugger library is present and enabled, the static block also registers a
 * debugger group whose editable entries override those defaults. The getters read the debugger
 * entries when they exist and otherwise fall back to the defaults.
 */
package unnamed;

import com.ixtafen.debugger.DebuggerDataManager;
import com.ixtafen.debugger.item.BoolValueInfo;
import com.ixtafen.debugger.item.Group;
import com.ixtafen.debugger.item.Item;
import com.ixtafen.debugger.item.ValueInfo;
import com.ixtafen.debugger.util.LogHelper;

public final class PrivacyPolicyConfig {
    public static final boolean localTimeDefault;
    public static final boolean skipAuthDefault;
    public static final Long ageCutoffDefault;
    public static final BoolValueInfo localTimeInfo;
    public static final BoolValueInfo skipAuthInfo;
    public static final ValueInfo ageValueInfo;

    static {
        boolean hasDebugger;
        // Referencing the debugger class throws if the library is absent. Catching Throwable turns
        // that into hasDebugger false instead of a failed class initialization.
        try {
            Class<?> debuggerClass = DebuggerDataManager.class;
            hasDebugger = true;
        } catch (Throwable ignored) {
            hasDebugger = false;
        }
        // The defaults without the debugger are PolicyDebugDefaults' (read there once at class load).
        boolean cfgLocalTime = PolicyDebugDefaults.localTime;
        boolean cfgSkipAuth = PolicyDebugDefaults.skipAuth;
        Long ageMillis = PolicyDebugDefaults.ageCutoffMillis;
        localTimeDefault = cfgLocalTime;
        skipAuthDefault = cfgSkipAuth;
        ageCutoffDefault = ageMillis;
        // Each final static is assigned once in either branch. Without an enabled debugger, all
        // three entries stay null and the getters return the defaults.
        if(hasDebugger && DebuggerDataManager.INSTANCE.getEnable()) {
            // The log helper is created before the group is filled so that its debug switch can be
            // added further down.
            PolicyLogHolder.logHelper = new LogHelper("policyLog", "实名/隐私");
            Group policyGroup = new Group("隐私/实名组件", false, false, null, 14, null);
            DebuggerDataManager.set("app_policy", policyGroup);
            BoolValueInfo localTime = new BoolValueInfo("允许修改本地时间", cfgLocalTime, "policy_localTime", LocalTimeValue.INSTANCE, null, 16, null);
            BoolValueInfo skipAuth = new BoolValueInfo("允许跳过实名认证", cfgSkipAuth, "policy_skipAuth", SkipAuthValue.INSTANCE, null, 16, null);
            PolicyValueInfo age = new PolicyValueInfo();
            ViewItem verifyView = new ViewItem(DispatchFunction.VERIFY_VIEW, 6);
            ViewItem realNameView = new ViewItem(DispatchFunction.REAL_NAME_VIEW, 2);
            ViewItem playTimeView = new ViewItem(DispatchFunction.PLAY_TIME_VIEW, 6);
            // Entries are added in a fixed order: the three views, the optional log switch, then
            // local time, skip-auth and age.
            policyGroup.add((Item) (Object) verifyView);
            policyGroup.add((Item) (Object) realNameView);
            policyGroup.add((Item) (Object) playTimeView);
            LogHelper logHelper = PolicyLogHolder.logHelper;
            // The log switch is optional; if the helper or its switch is null, the group simply
            // has no log entry.
            if (logHelper != null) {
                var log = logHelper.getDebugSwitch();
                if (log != null) {
                    policyGroup.add((Item) (Object) log);
                }
            }
            policyGroup.add((Item) (Object) localTime);
            policyGroup.add((Item) (Object) skipAuth);
            policyGroup.add((Item) (Object) age);
            ageValueInfo = (ValueInfo) age;
            localTimeInfo = localTime;
            skipAuthInfo = skipAuth;
        } else {
            ageValueInfo = null;
            localTimeInfo = null;
            skipAuthInfo = null;
        }
    }

    public static Long getAgeCutoffMillis() {
        var info = ageValueInfo;
        // A missing entry counts as age 0, and any age of 0 or less returns ageCutoffDefault.
        int age = info != null ? ((Number) info.getValue()).intValue() : 0;
        if(age > 0) {
            Calendar cal = Calendar.getInstance();
            // For an age of 18, the result is the epoch milliseconds of the current instant moved
            // back 18 calendar years.
            cal.add(Calendar.YEAR, -(info != null ? ((Number) info.getValue()).intValue() : 0));
            return cal.getTime().getTime();
        }
        return ageCutoffDefault;
    }

    public static boolean isSkipAuth() {
        var info = skipAuthInfo;
        if (info != null) {
            // The entry's value is unboxed here, so a null value would throw NullPointerException.
            return (boolean)info.getValue();
        }
        return skipAuthDefault;
    }

    public static boolean isLocalTime() {
        var info = localTimeInfo;
        if (info != null) {
            return (boolean)info.getValue();
        }
        return localTimeDefault;
    }
}
