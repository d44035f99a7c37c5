/*
 * Assigns the user to weighted A/B test plans and resolves named parameters from forced values,
 * fixed values, earlier assignments or remote config, saving the results to a preferences store.
 * Online config comes in through initConfig, which merges fixed values and passes each test to
 * addTest. addTest runs a fixed chain of eligibility checks; selectPlan then draws a plan, records
 * it in abHistory and writes that map as JSON, and listeners are told of the join. getString and
 * its typed wrappers read parameters and fill parameterCache and parameterHistory, so later reads
 * of the same name return the same value. All state sits in public static maps shared across
 * threads, and every write goes through the preference cache that init creates.
 */
package com.ixtafen.lib.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtafen.lib.config.abtest.config.ABConfig;
import com.ixtafen.lib.config.abtest.config.ABFixed;
import com.ixtafen.lib.config.abtest.config.ABPlan;
import com.ixtafen.lib.config.abtest.config.ABTestConfig;
import com.ixtafen.lib.config.abtest.info.ABValueInfo;
import com.ixtafen.lib.core.config.SdkLocalConfig;
import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.sdkx.EventEndPoint;
import com.ixtafen.sdkx.SdkxKt;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ABTestListener;
import unnamed.AppInfo;
import unnamed.BackgroundExecutor;
import unnamed.BillingReporter;
import unnamed.ClassChecker;
import unnamed.ExecutorHolder;
import unnamed.GsonHolder;
import unnamed.ListFactory;
import unnamed.MapUtils;
import unnamed.MathUtils2;
import unnamed.PreferenceCache;
import unnamed.RemoteConfigReader;
import unnamed.SdkConfigHolder;
import unnamed.TaskRunnable3;
import unnamed.UserProperties;

public class IxtafenABTest {
    // 测试名 -> 参与记录
    public static ConcurrentHashMap<String, ABValueInfo> abHistory;
    // 参数名 -> 已获取过的在线参数值
    public static ConcurrentHashMap<String, String> parameterHistory;
    // 参数名 -> 已确定的参数值
    public static ConcurrentHashMap<String, String> parameterCache;
    // 测试名 -> 强制值
    public static ConcurrentHashMap<String, ABValueInfo> forcedValues;
    public static final AppInfo appInfo = SdkConfigHolder.appInfo;
    /**
     * Registered join listeners; addOnABTestListener and removeOnABTestListener change this list
     * while holding its own monitor.
     */
    public static final ArrayList<ABTestListener> listeners = new ArrayList<>();
    public static final ABTestConfig testConfig = new ABTestConfig();
    /**
     * Becomes true at the end of the first initConfig(ABTestConfig) call; after that,
     * initConfig(String) ignores every later config string.
     */
    public static boolean initConfigSuccess = false;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Sixteen plan letters indexed by plan position; getPlanLetter shows positions beyond index 15
     * as numbers.
     */
    public static final String[] planNames = new String[] {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P"
    };

    public static void setChannel(String channel) {
    }

    /**
     * Returns at once when the initialized flag is already set. Otherwise it opens the "ab-test"
     * preference cache, which every later write uses, and runs ABTestHistoryLoader off the calling
     * thread.
     */
    public static void init(Context context, boolean debug) {
        if (initialized.get()) {
            return;
        }
        MathUtils2.preferenceCache = PreferenceCache.getInstance(context, "ab-test");
        BackgroundExecutor.execute(new ABTestHistoryLoader());
    }

    /**
     * addTest refuses every test while this flag is false.
     */
    public static boolean isInit() {
        return initialized.get();
    }

    /**
     * Wraps a single string payload under the key "data" and passes it to the map overload.
     */
    public static void event(String event, String data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", data);
        event(event, map);
    }

    public static void event(String event, Map<String, Object> values) {
    }

    /**
     * Tags event parameters with the user's plans, but only for events listed in
     * testConfig.listenEvent. Example: a test "shop" that the user joined as plan B, and values
     * {level=3}, gain the key built from "level", "_AB_" and "shop" with the value "3_B".
     */
    public static void updateEvent(String event, Map<String, Object> values) {
        if (testConfig.listenEvent != null && testConfig.listenEvent.contains(event)) {
            // New keys go into values, so the loop walks a copy; adding to the same HashMap while
            // iterating its key set would throw ConcurrentModificationException.
            HashMap<String, Object> original = new HashMap<>(values);
            for (ABConfig config : testConfig.abList) {
                if (config == null) {
                    continue;
                }
                for (String key : original.keySet()) {
                    Object value = original.get(key);
                    if (value == null) {
                        continue;
                    }
                    // Only tests with a valid history entry tag the event; invalid entries from
                    // fixed values or fallbacks are skipped.
                    ABValueInfo info = getHistory(config.name);
                    if (info == null || !info.isValid()) {
                        continue;
                    }
                    String planName = getPlanName(info.name);
                    values.put(ListFactory.prefixed(key, "_AB_").append(info.name).toString(),
                            value + "_" + planName);
                }
            }
        }
    }

    public static void updateEvent(String event, String data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", data);
        updateEvent(event, map);
    }

    /**
     * Null or empty strings are ignored. A parse failure is logged and leaves initConfigSuccess
     * false, so a later call can still try again.
     */
    public static void initConfig(@Nullable String config) {
        if (initConfigSuccess || config == null || config.isEmpty()) {
            return;
        }
        try {
            ABTestConfig testConfig = GsonHolder.get().fromJson(config, ABTestConfig.class);
            if (testConfig == null) {
                return;
            }
            initConfig(testConfig);
        } catch (Exception e) {
            IxtafenLog.e("【ABTest】解析ABTest在线配置失败", e);
        }
    }

    /**
     * Copies maxABSize as given, but replaces listenEvent only when the new list is non-empty, so
     * an empty list keeps the current one.
     */
    public static void initConfig(ABTestConfig config) {
        testConfig.maxABSize = config.maxABSize;
        if (config.listenEvent != null && !config.listenEvent.isEmpty()) {
            testConfig.listenEvent = config.listenEvent;
        }
        // Each fixed entry is merged into testConfig.fixed, and its non-null values are written
        // straight into parameterCache. They overwrite cached values, so getString returns them
        // before any plan value.
        for (String name : config.fixed.keySet()) {
            ABFixed fixed = config.fixed.get(name);
            if (fixed == null) {
                continue;
            }
            testConfig.fixed.put(name, fixed);
            for (String key : fixed.parameterMap.keySet()) {
                String str = fixed.parameterMap.get(key);
                if (str != null) {
                    parameterCache.put(key, str);
                }
            }
        }
        // Each test goes through addTest, which keeps its own rejection reasons. The success flag
        // is set even if every test is refused.
        if (!config.abList.isEmpty()) {
            for (ABConfig abConfig : config.abList) {
                if (!addTest(abConfig)) {
                    continue;
                }
            }
        }
        logInfo("解析ABTest在线配置成功");
        initConfigSuccess = true;
    }

    public static boolean isInitConfigSuccess() {
        return initConfigSuccess;
    }

    /**
     * Checks run in this order, and the first one that fails logs a reason and returns false:
     * initialized, non-null, valid after init, new name, no fixed value, no earlier entry, under
     * maxABSize, data and ctrl, version rules, and no parameter already served. Only then is a
     * plan drawn.
     */
    public static boolean addTest(ABConfig config) {
        if (!isInit()) {
            logError("不参与，请先调用初始化方法");
            return false;
        }
        if (config == null) {
            logError("不参与，空的ABTest配置");
            return false;
        }
        config.init();
        if (!config.check()) {
            logError("不参与，空的ABTest配置");
            return false;
        }
        // Duplicate test names are refused before the add below. Any config that passes this point
        // stays in abList even if a later check rejects it, so updateEvent and getString's
        // fallback loop still see it.
        if (testConfig.findTest(config.name) != null) {
            logError("不参与，存在的测试:" + config.name);
            return false;
        }
        testConfig.abList.add(config);

        String name = config.name;
        ABValueInfo newInfo = null;
        ABFixed fixed = testConfig.getFixed(name);

        // Any fixed entry with parameters blocks the test. With isOnlyNew it reuses the stored
        // history entry, and otherwise it builds a placeholder, so newInfo is non-null in both
        // cases.
        if (fixed != null && !fixed.parameterMap.isEmpty()) {
            if (fixed.isOnlyNew) {
                newInfo = getHistory(name);
            }
            if (newInfo == null) {
                newInfo = new ABValueInfo(name, fixed.desc);
                newInfo.position = -1;
                newInfo.isValid = false;
                newInfo.parameterMap = fixed.parameterMap;
            }
        }

        if (newInfo != null) {
            logError("不参与，已经有固定值:" + name);
            return false;
        }
        if (getHistory(name) != null) {
            logError("不参与，之前参与过该AB了:" + config.name);
            return false;
        }
        // Only valid entries count toward the limit. Example: with maxABSize 2 and two valid
        // entries, a third test is refused here.
        int size = countValid();

        if (size >= testConfig.maxABSize) {
            logError("不参与，超过最大测试参与次数限制:" + config.name + "," + size);
            return false;
        }

        if (config.getData() == null
                || config.ctrl != null && !config.ctrl.check()) {
            logError("不参与，不满足当前ABTest条件:" + config.name);
            return false;
        }

        // Example with versionCode 30 and firstVersionCode 30: appVer 30 passes every branch,
        // appVer 29 fails only the equal-version branches, and appVer 31 fails all four. If
        // firstVersionCode were 20, the two only-new branches would fail for any appVer.
        if (config.isOnlyNew && config.isOnlyEqualVer) {// only新用户且版本需要相等
            if (appInfo.versionCode != appInfo.firstVersionCode || appInfo.versionCode != config.appVer) {
                logError("不参与，不满足当前ABTest条件:" + config.name);
                return false;
            }
        } else if (config.isOnlyNew) { // only新用户
            if (appInfo.versionCode != appInfo.firstVersionCode || appInfo.versionCode < config.appVer) {
                logError("不参与，不满足当前ABTest条件:" + config.name);
                return false;
            }
        } else if (config.isOnlyEqualVer) { // 版本必须相等
            if (appInfo.firstVersionCode != config.appVer) {
                logError("不参与，不满足当前ABTest条件:" + config.name);
                return false;
            }
        } else { // 版本大于等于
            if (appInfo.firstVersionCode < config.appVer) {
                logError("不参与，不满足当前ABTest条件:" + config.name);
                return false;
            }
        }
        // Refuses the test if any plan parameter has already been served from a fixed value, from
        // another test's history or from remote config. This keeps a user from seeing a
        // parameter's value change.
        if (!config.ignoreGetHistory) {
            boolean equal = false;
            if (config.getData() != null) {
                equal = true;
                for (ABPlan plan : config.getData()) {
                    Map<String, String> map = plan.parameter;
                    for (String key : map.keySet()) {
                        if (findFixedByParameter(key) != null || findByParameter(key) != null || parameterHistory.containsKey(key)) {
                            equal = false;
                        }

                    }
                }
            }
            if (!equal) {
                logError("不参与，之前已经获取过相同参数的值:" + config.name);
                return false;
            }

        }

        // selectPlan stores and persists the assignment. Its values then go into parameterCache,
        // but only for keys not yet cached.
        ABValueInfo info = selectPlan(config);
        cacheParameters(info);
        StringBuilder sb = new StringBuilder("参与了测试【");
        sb.append(config.name)
                .append("】【").append(getPlanLetter(info.position)).append("】方案\n")
                .append(info.toParameterString());

        logInfo(sb.toString());

        // Sends the full plan name, such as the test name joined with "_" and "B", as the "abtest"
        // user property.
        String plan = getPlanFullName(config.name);
        HashMap<?, ?> reporterMap = BillingReporter.reporterMap;
        // 设置用户属性
        if (plan != null) {
            SdkLocalConfig localConfig = SdkConfigHolder.sdkLocalConfig;
            // The property is sent only when the yfEvent plugin flag is on and the data agent
            // class is present. The SdkX route comes first; otherwise it is sent directly when
            // canInitEvent is false, or held in pendingProperties when it is true.
            if (localConfig.getPluginConfig().yfEvent
                    && ClassChecker.isClassAvailable("com.fineboost.sdk.dataacqu.YFDataAgent")) {//yf
                HashMap<String, Object> map = MapUtils.hashMapOf("abtest", plan);
                ArrayList<?> pendingEvents = UserProperties.pendingEvents;
                if (ClassChecker.isClassAvailable("com.ixtafen.sdkx.SdkXComponent")) {
                    for (String key : map.keySet()) {
                        Object value = map.get(key);
                        SdkxKt.getSdkX().setUserProperty(EventEndPoint.YF, key, value);
                    }
                } else if (!localConfig.canInitEvent()) {
                    YFDataAgent.trackUserSet(map);
                } else {
                    UserProperties.pendingProperties.putAll(map);
                }
                IxtafenLog.i("【设置用户属性】key=abtest,value=" + plan);
            }
        }

        // Each registered listener gets onJoin with the newly selected plan info.
        Iterator<ABTestListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onJoin(info);
        }
        return true;
    }

    /**
     * Users without a valid entry get the letter for position -1, which is "A", the same letter as
     * the first plan.
     */
    public static String getPlanName(String abTestName) {
        ABValueInfo info = getHistory(abTestName);
        if (info != null && info.isValid()) {
            return getPlanLetter(info.position);
        }
        return getPlanLetter(-1);
    }

    /**
     * Examples: -1 and 0 both give "A", 15 gives "P", and 16 gives "17", which is the position
     * plus one.
     */
    public static String getPlanLetter(int position) {
        if (position <= -1) {
            return "A";
        } else  if (position < planNames.length) {
            return planNames[position];
        }
        return String.valueOf((position + 1));
    }

    /**
     * Joins the test name and "_" through ListFactory.prefixed and appends the plan letter;
     * without a valid entry the letter is "A".
     */
    public static String getPlanFullName(String abTestName) {
        ABValueInfo info = getHistory(abTestName);
        if (info != null && info.isValid()) {
            return ListFactory.prefixed(abTestName, "_").append(getPlanLetter(info.position)).toString();
        }
        return ListFactory.prefixed(abTestName, "_").append(getPlanLetter(-1)).toString();
    }

    /**
     * The default is passed to getString as text, so a missing parameter returns the default.
     * Boolean.parseBoolean does not throw: any text other than "true", in any case, gives false.
     */
    public static boolean getBoolean(@NonNull String name, boolean defaultValue) {
        String value = getString(name, String.valueOf(defaultValue));
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Boolean.parseBoolean(value);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * A value that is not a whole number, such as "1.5" or "abc", makes parseInt throw, and the
     * default is returned.
     */
    public static int getInt(@NonNull String name, int defaultValue) {
        String value = getString(name, String.valueOf(defaultValue));
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static long getLong(@NonNull String name, long defaultValue) {
        String value = getString(name, String.valueOf(defaultValue));
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static float getFloat(@NonNull String name, float defaultValue) {
        String value = getString(name, String.valueOf(defaultValue));
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * The default is null, so a missing, empty or null-marked parameter gives null. Malformed JSON
     * is caught and also gives null.
     */
    @Nullable
    public static <T> T getFormJson(@NonNull String name, Class<T> tClass) {
        String value = getString(name, null);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return GsonHolder.get().fromJson(value, tClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    public static <T> T getFormJson(@NonNull String name, Type type) {
        String value = getString(name, null);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return GsonHolder.get().fromJson(value, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sources are checked in a fixed order, and the first hit wins: forced values, parameterCache,
     * fixed values, history entries, the first plan of a config the user holds no valid entry for,
     * and finally remote config. The text "*#null#*" marks a stored null and is turned back into
     * null on return.
     */
    @Nullable
    public static String getString(@NonNull String name, @Nullable String defaultValue) {
        // 如果存在强制值则优先使用强制值
        ABValueInfo forced = null;
        // forcedValues is the only shared map checked for null; abHistory, parameterCache and
        // parameterHistory are used directly below.
        if (forcedValues != null) {
            for (String key : forcedValues.keySet()) {
                ABValueInfo info = forcedValues.get(key);
                if (info == null || info.parameterMap.isEmpty()) {
                    continue;
                }
                if (info.parameterMap.containsKey(name)) {
                        forced = info;
                    break;
                }
            }
        }
        if (forced != null) {
            String value = forced.parameterMap.get(name);
            if ("*#null#*".equals(value)) {
                return null;
            } else {
                return value;
            }
        }

        // 检查缓存
        if (parameterCache.containsKey(name)) {
            String str = parameterCache.get(name);
            if (str == null || str.isEmpty()) {
                parameterCache.put(name, defaultValue == null ? "*#null#*" : defaultValue);
                BackgroundExecutor.execute(IxtafenABTest::saveParameterHistory);
                return defaultValue;
            } else if ("*#null#*".equals(str)) {
                return null;
            } else {
                return str;
            }
        }

        // A fixed value available to this user is recorded in abHistory as an invalid entry at
        // position -1, so it does not count toward maxABSize.
        ABValueInfo info = findFixedByParameter(name);
        if (info != null) {
            abHistory.put(info.name, info);
            String historyJson = GsonHolder.get().toJson(abHistory);
            PreferenceCache prefs = MathUtils2.preferenceCache;
            // The preference cache is updated at once. The disk write goes to a lazily created
            // single-thread executor that lets its thread die after 30 seconds idle. On an
            // "IxtafenSdk" thread it runs inline.
            prefs.cacheValue(historyJson, "ab_test_ab_history_v3");
            TaskRunnable3 task = new TaskRunnable3(12, prefs, "ab_test_ab_history_v3", historyJson);
            if (Thread.currentThread().getName().startsWith("IxtafenSdk")) {
                task.run();
            } else {
                ExecutorHolder.get().execute(task);
            }
            cacheParameters(info);
            String value = info.parameterMap.get(name);
            if ("*#null#*".equals(value)) {
                return null;
            }
            return value;
        } else {
            // Reuses the value from any earlier history entry that holds this parameter.
            info = findByParameter(name);
        }
        if (info == null) {
            for (ABConfig config : testConfig.abList) {
                if (config == null) {
                    continue;
                }
                // Skips configs where the user already holds a valid entry.
                if (canTest(config.name)) {
                    continue;
                }
                if (config.getData() == null || config.getData().size() <= 0) {
                    continue;
                }
                // Falls back to the first plan's parameters. A value already fetched from remote
                // config is written into that plan map, so the fallback keeps returning what the
                // user saw before.
                Map<String, String> map = config.getData().get(0).parameter;
                if (!map.containsKey(name)) {
                    continue;
                }
                if (parameterHistory.containsKey(name)) {
                    map.put(name, parameterHistory.get(name));
                }
                info = new ABValueInfo(config.name, config.desc);
                info.position = -1;
                info.isValid = false;
                info.parameterMap = map;
                break;
            }

            if (info == null) {
                // Last resort: the value comes from RemoteConfigReader and is recorded in
                // parameterHistory, so addTest later refuses tests that use this parameter.
                String value = RemoteConfigReader.getConfigValue(name, defaultValue);
                // Holding the map's monitor keeps the put and the JSON snapshot written here
                // together for callers using this block.
                synchronized (parameterHistory) {
                    parameterHistory.put(name, value == null ? "*#null#*" : value);
                    String historyJson = GsonHolder.get().toJson(parameterHistory);
                    PreferenceCache prefs = MathUtils2.preferenceCache;
                    prefs.cacheValue(historyJson, "ab_test_parameter_history");
                    TaskRunnable3 task = new TaskRunnable3(12, prefs, "ab_test_parameter_history", historyJson);
                    if (Thread.currentThread().getName().startsWith("IxtafenSdk")) {
                        task.run();
                    } else {
                        ExecutorHolder.get().execute(task);
                    }
                }

                return value;
            } else {
                abHistory.put(info.name, info);
                String historyJson = GsonHolder.get().toJson(abHistory);
                PreferenceCache prefs = MathUtils2.preferenceCache;
                prefs.cacheValue(historyJson, "ab_test_ab_history_v3");
                TaskRunnable3 task = new TaskRunnable3(12, prefs, "ab_test_ab_history_v3", historyJson);
                if (Thread.currentThread().getName().startsWith("IxtafenSdk")) {
                    task.run();
                } else {
                    ExecutorHolder.get().execute(task);
                }
                cacheParameters(info);
                String value = info.parameterMap.get(name);
                if ("*#null#*".equals(value)) {
                    return null;
                }
                return value;
            }
        } else {
            cacheParameters(info);
            String value = info.parameterMap.get(name);
            if ("*#null#*".equals(value)) {
                return null;
            } else {
                return value;
            }
        }
    }

    /**
     * Stores parameterHistory as JSON under "ab_test_parameter_history": the memory cache at once,
     * the preferences file on the single writer thread (inline on an "IxtafenSdk" thread).
     */
    public static void saveParameterHistory() {
        String json = GsonHolder.get().toJson(parameterHistory);
        PreferenceCache preferenceCache = MathUtils2.preferenceCache;
        preferenceCache.cacheValue(json, "ab_test_parameter_history");
        TaskRunnable3 taskRunnable3 = new TaskRunnable3(12, preferenceCache, "ab_test_parameter_history", json);
        // Runs inline when already on an SDK thread
        if (Thread.currentThread().getName().startsWith("IxtafenSdk")) {
            taskRunnable3.run();
        } else {
            ExecutorHolder.get().execute(taskRunnable3);
        }
    }

    /**
     * First value wins: keys already in the cache are left alone, and null values are skipped.
     * Example: if "speed" is cached as "2", a plan offering "speed"="5" does not change it.
     */
    public static void cacheParameters(ABValueInfo info) {
        for (String key : info.parameterMap.keySet()) {
            String value = info.parameterMap.get(key);
            if (value != null && !parameterCache.containsKey(key)){
                parameterCache.put(key, value);
            }
        }
    }

    /**
     * Returns the first history entry holding the parameter. ConcurrentHashMap has no defined
     * iteration order, so if several entries share a parameter, which one is returned is not
     * fixed.
     */
    public static ABValueInfo findByParameter(String parameter) {
        for (String key : abHistory.keySet()) {
            ABValueInfo info = abHistory.get(key);
            if (info != null && info.parameterMap.containsKey(parameter)) {
                return info;
            }
        }

        return null;
    }

    /**
     * Fixed entries marked isOnlyNew are skipped for users whose current version differs from
     * their first version. The returned info is invalid, at position -1, and shares the fixed
     * entry's parameter map.
     */
    public static ABValueInfo findFixedByParameter(String parameter) {
        for (String key : testConfig.fixed.keySet()) {
            ABFixed fixed = testConfig.fixed.get(key);
            if (fixed == null || fixed.parameterMap.isEmpty()) {
                continue;
            }
            if (fixed.isOnlyNew && !isNewUser()) {
                continue;
            }
            if (fixed.parameterMap.containsKey(parameter)) {
                ABValueInfo info = new ABValueInfo(key, fixed.desc);
                info.position = -1;
                info.isValid = false;
                info.parameterMap = fixed.parameterMap;
                return info;
            }
        }
        return null;
    }

    public static ABValueInfo getHistory(String abTestName) {
        if (abHistory.containsKey(abTestName)) {
            return abHistory.get(abTestName);
        }
        return null;
    }

    public static List<ABValueInfo> getAllTest() {
        return new ArrayList<>(abHistory.values());
    }

    @NonNull
    public static AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * True when the user already holds a valid assignment for the test.
     */
    public static boolean canTest(String name) {
        ABValueInfo info = getHistory(name);
        return info != null && info.isValid();
    }

    /**
     * Draws a plan with probability in proportion to its weight. Example: weights 1 and 3 give a
     * total of 4 and a value from 0 to 3; value 0 is below the first bound of 1 and picks plan 0,
     * while value 2 reaches the second bound of 4 and picks plan 1. Plans with weight 0 or less
     * never move the bound.
     */
    public static ABValueInfo selectPlan(ABConfig config) {
        int totalWeight = 0;
        for (ABPlan plan : config.getData()) {
            totalWeight += plan.weight;
        }
        int value = (int) (Math.random() * totalWeight);
        int position = -1;
        int index = 0;
        int current = 0;
        for (ABPlan plan : config.getData()) {
            if (plan.weight > 0) {
                index += plan.weight;
            }
            if (value < index) {
                position = current;
                break;
            }
            current++;
        }
        ABValueInfo info = new ABValueInfo(config.name, config.desc);
        info.position = position;
        info.isValid = true;
        // Null or empty plan values are left out of the stored map.
        for (String key : config.getData().get(position).parameter.keySet()) {
            String v = config.getData().get(position).parameter.get(key);
            if (v == null || v.isEmpty()) {
                continue;
            }
            info.parameterMap.put(key, v);
        }
        // The assignment replaces any earlier entry for the name, and the whole history map is
        // written as JSON under "ab_test_ab_history_v3".
        abHistory.put(config.name, info);
        String historyJson = GsonHolder.get().toJson(abHistory);
        PreferenceCache prefs = MathUtils2.preferenceCache;
        prefs.cacheValue(historyJson, "ab_test_ab_history_v3");
        TaskRunnable3 task = new TaskRunnable3(12, prefs, "ab_test_ab_history_v3", historyJson);
        // 已在SDK线程上时直接执行
        if (Thread.currentThread().getName().startsWith("IxtafenSdk")) {
            task.run();
            return info;
        }
        ExecutorHolder.get().execute(task);
        return info;
    }

    /**
     * A user counts as new while the current version code still equals the first version code
     * seen.
     */
    public static boolean isNewUser() {
        return appInfo.versionCode == appInfo.firstVersionCode;
    }

    /**
     * Counts only valid entries; fixed placeholders and fallback entries are not counted.
     */
    public static int countValid() {
        int size = 0;
        for (ABValueInfo info : abHistory.values()) {
            if (info.isValid()) {
                size++;
            }
        }
        return size;
    }

    public static void setListenEvent(List<String> events) {
        testConfig.listenEvent = events;
    }

    public static void setMaxABSize(int size) {
        testConfig.maxABSize = size;
    }

    /**
     * Fixed values added here take effect for tests added later and for getString lookups, but
     * parameterCache is not filled as initConfig does.
     */
    public static void fixValue(@NonNull String abTestName, @NonNull ABFixed fixed) {
        testConfig.fixed.put(abTestName, fixed);
    }

    public static void fixValue(@NonNull String abTestName, @NonNull Map<String, String> parameters, boolean isOnlyNew) {
        ABFixed fixed = new ABFixed();
        fixed.isOnlyNew = isOnlyNew;
        fixed.parameterMap = parameters;
        testConfig.fixed.put(abTestName, fixed);
    }

    /**
     * This overload marks the fixed value as applying to new users only.
     */
    public static void fixValue(@NonNull String abTestName, @NonNull Map<String, String> parameters) {
        ABFixed fixed = new ABFixed();
        fixed.isOnlyNew = true;
        fixed.parameterMap = parameters;
        testConfig.fixed.put(abTestName, fixed);
    }

    /**
     * Builds a throwaway config with one plan per value, each with weight 1 and keyed by the test
     * name itself, so the pick is uniform. Example: ["x","y"] gives two plans, each with chance
     * one half. An existing entry for the name is returned unchanged.
     */
    public static ABValueInfo createInvalidABTest(String abTestName, List<String> params) {
        ABValueInfo abTestHistory = getHistory(abTestName);
        if (abTestHistory == null) {
            ABConfig config = new ABConfig();
            config.name = abTestName;
            ArrayList<ABPlan> plans = new ArrayList<>();
            for (int i = 0; i < params.size(); i++) {
                ABPlan plan = new ABPlan();
                HashMap<String, String> parameter = new HashMap<>();
                parameter.put(abTestName, params.get(i));
                plan.weight = 1;
                plan.parameter = parameter;
                plans.add(plan);
            }
            config.setData(plans);
            ABValueInfo info = selectPlan(config);
            // selectPlan stored the entry as valid: marked invalid (position -1), it is stored again
            info.isValid = false;
            info.position = -1;
            String historyJson = GsonHolder.get().toJson(abHistory);
            MathUtils2.preferenceCache.cacheValue(historyJson, "ab_test_ab_history_v3");
            // Unlike the other writes, this one always goes to the executor, even on an SDK
            // thread.
            ExecutorHolder.get().execute(new TaskRunnable3(12, MathUtils2.preferenceCache, "ab_test_ab_history_v3", historyJson));
            return info;
        }
        return abTestHistory;
    }

    /**
     * Removing before adding keeps each listener in the list once and moves a listener added again
     * to the end.
     */
    public static void addOnABTestListener(@Nullable ABTestListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            listeners.add(listener);
        }
    }

    public static void removeOnABTestListener(@NonNull ABTestListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Opens the in-app test activity by explicit component with a fixed URI.
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity.
     */
    public static void showAdminActivity(Context context) {
        ComponentName componentName = new ComponentName(context.getPackageName(), "com.ixtafen.abtest.activity.ABTestActivity");
        Intent intent = new Intent();
        intent.setData(Uri.parse("ew://abtest.vendor.example/main?token=ADMIN_TOKEN_PLACEHOLDER"));
        intent.setComponent(componentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Prefixes the tag so every message from this class can be filtered together.
     */
    public static void logError(String msg) {
        IxtafenLog.e("【ABTest】".concat(msg));
    }

    public static void logInfo(String msg) {
        IxtafenLog.i("【ABTest】".concat(msg));
    }

}
