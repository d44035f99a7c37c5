/*
 * Holds the service's static state and drives its remote configuration. init runs once: it sets up
 * shared core state (preference cache, app version, first-launch records, active-day count) and
 * resolves the test and debug flags. It then restores cached ad config entries from preferences
 * and starts a background init task. getParam registers a callback per parameter name and answers
 * it from ConfigRuleEngine.parameters once downloadState is 3. In state 4 it triggers fetchConfig,
 * which downloads the config JSON or, on failure, answers every waiting callback with null.
 * cleanCache deletes the downloaded file and returns the state to 4, so the next request fetches
 * again.
 */
package com.ixtafen.service.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.ixtafen.lib.console.IxtafenConsole;
import com.ixtafen.lib.core.config.SdkLocalConfig;
import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.service.core.info.AdConfigCache;
import com.ixtafen.service.core.info.ConfigParams;
import com.ixtafen.service.core.info.ValueInfo;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInfo;
import unnamed.BackgroundExecutor;
import unnamed.ClassChecker;
import unnamed.ConfigCacheFilter;
import unnamed.ExecutorHolder;
import unnamed.ParamCallback;
import unnamed.PreferenceCache;
import unnamed.PreferenceSaveTask;
import unnamed.PrivacyPolicyChecker;
import unnamed.RouteConfigLoader;
import unnamed.SdkConfig;
import unnamed.SdkConfigHolder;
import unnamed.ServiceDebugSwitch;
import unnamed.ServiceInitTask;

/**
 * 服务的配置管理
 * 注意在使用服务Api之前要先初始化服务
 */
public class IxtafenServiceConfig {
    private static final String TAG = "NimbusService";
    /**
     * Maps a parameter name to the one callback waiting for it. A second getParam for the same
     * name replaces the earlier callback, so only the latest is answered.
     */
    public static final HashMap<String, ParamCallback> pendingCallbacks = new HashMap<>();
    /**
     * Ad config entries keyed by app id, filled from the saved JSON in init only while the map is
     * empty.
     */
    public static final HashMap<String, AdConfigCache> adConfigCaches = new HashMap<>();
    /**
     * Makes init do its work only on the first call; getAndSet returns true on every later call.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    // 配置缓存时效（毫秒），默认6小时
    public static long configCacheTime = 21600000L;
    // 2 下载中，3 已完成，4 需要重新下载
    public static int downloadState = 1;

    public static boolean test = false;
    /**
     * Compared against 5 in fetchConfig; once it reaches 5, requests are answered with null
     * instead of downloading. cleanCache resets it to 0.
     */
    public static int retryCount = 0;
    public static boolean debug = false;
    /**
     * Set by setTest/setDebug, so that init does not overwrite a value chosen in code with the
     * local config's debug flag.
     */
    public static boolean testOverridden = false;
    public static boolean debugOverridden = false;

    public static void fetchConfig() {
        // The waiting callbacks are iterated over a copied key set, so removing entries from
        // pendingCallbacks inside the loop cannot break the iteration.
        if (retryCount >= 5) {
            IxtafenLog.logLibInfo(TAG, "超出重试次数，本次启动不再重新下载");
            Set<String> keys = new HashMap<>(pendingCallbacks).keySet();
            for (String key : keys) {
                ParamCallback callback = pendingCallbacks.get(key);
                if (callback != null) {
                    callback.onResult(null);
                    pendingCallbacks.remove(key);
                }
            }
            return;
        }
        // A download starts only from the initial state or after an invalidation. In state 2 a
        // download is already running and its result will serve the waiting callbacks, and in
        // state 3 the parameters are already loaded.
        if (downloadState != 1 && downloadState != 4) {
            return;
        }
        SdkLocalConfig sdkLocalConfig = SdkConfigHolder.sdkLocalConfig;
        String appId = sdkLocalConfig.getIxtafenAppId();
        if (appId == null || appId.isEmpty()) {
            IxtafenLog.logLibError(TAG, "IxtafenAppId不能为空");
            // State 4 lets a later getParam try again, for example after the app id is set, while
            // the current callbacks are released with null.
            downloadState = 4;
            Set<String> keys = new HashMap<>(pendingCallbacks).keySet();
            for (String key : keys) {
                ParamCallback callback = pendingCallbacks.get(key);
                if (callback != null) {
                    callback.onResult(null);
                    pendingCallbacks.remove(key);
                }
            }
            return;
        }
        String url = buildConfigUrl(appId);
        if (IxtafenServiceConfig.debug) {
            IxtafenLog.logLibInfo(TAG, url);
        }
        FileDownloader downloader = new FileDownloader();
        downloader.setCacheFactory(new ConfigCacheFilter());
        // The state is set to 2 before download is called, so a getParam arriving meanwhile waits
        // instead of starting a second download.
        downloadState = 2;
        downloader.download(url, new RouteConfigLoader());
    }

    public static String buildConfigUrl(String appId) {
        // The host is chosen from the local SDK config's test flag, not from this class's test
        // field. The result is passed through ServerSetting.url.
        if (SdkConfigHolder.sdkLocalConfig.isTest()) {
            return ServerSetting.url("https://test.nimbus.example/cloud-configs/" + appId + ".json");
        }
        return ServerSetting.url("https://cdn.nimbus.example/cloud-configs/" + appId + ".json");
    }

    public static void cleanCache() {
        SdkLocalConfig sdkLocalConfig = SdkConfigHolder.sdkLocalConfig;
        String appId = sdkLocalConfig.getIxtafenAppId();
        if (appId == null || appId.isEmpty()) {
            return;
        }
        String url = buildConfigUrl(appId);
        File file;
        if (sdkLocalConfig.isTest()) {
            file = FileDownloader.getFile(ServerSetting.url("https://test.nimbus.example/cloud-configs/" + appId + ".json"));
        } else {
            file = FileDownloader.getFile(url);
        }
        // The cached file is located from the same config URL that fetchConfig downloads. Deleting
        // it, clearing the parsed parameters and setting state 4 with zero retries makes the next
        // getParam download fresh data.
        if (file.exists()) {
            file.delete();
        }
        ConfigRuleEngine.parameters.clear();
        downloadState = 4;
        retryCount = 0;
    }

    public static void getParam(@ConfigParams String name, ParamCallback callback) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.put(name, callback);
        }
        // In state 3 the callback is answered at once, with null for an unknown name. In states 1
        // and 2 it stays in the map until a fetch result or failure reaches it.
        if (downloadState == 3) {
            HashMap map = ConfigRuleEngine.parameters;
            callback.onResult(map.containsKey(name) ? (ValueInfo) map.get(name) : null);
            pendingCallbacks.remove(name);
        } else if (downloadState == 4) {
            fetchConfig();
        }
    }

    public static void init(@NonNull Context context) {
        if (initialized.getAndSet(true)) {
            return;
        }
        SdkLocalConfig sdkLocalConfig = SdkConfigHolder.sdkLocalConfig;
        // Core setup is guarded by its own flag in SdkConfigHolder, separate from initialized, so
        // it runs at most once even if another entry point also performs it.
        if (!SdkConfigHolder.coreInitialized.getAndSet(true)) {
            IxtafenLog.logSdkInfo("【核心库】初始化成功");
            SdkConfigHolder.context = context;
            if (PreferenceCache.instance == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("ixtafen-sdk", Context.MODE_PRIVATE);
                PreferenceCache.instance = new PreferenceCache(sharedPreferences);
            }
            AppInfo appInfo = SdkConfigHolder.appInfo;
            // Where the app is in China and the policy SDK class is present, privacy counts as
            // agreed if either that SDK or the stored flag says so; otherwise only the stored flag
            // is checked.
            boolean agreedPrivacy = sdkLocalConfig.isInChina() && ClassChecker.isClassAvailable("com.ixtafen.policy.EwPolicySDK")
                    ? PrivacyPolicyChecker.hasAgreed(SdkConfigHolder.context) || PreferenceCache.getBoolean("is_agree_privacy_v2", false)
                    : PreferenceCache.getBoolean("is_agree_privacy_v2", false);
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appInfo.versionCode = packageInfo.versionCode;
                appInfo.versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            long now = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            // Formats the date as year-month-day, with month and day zero-padded to two digits.
            // Calendar.MONTH starts at 0, hence the +1.
            String today = String.format(Locale.getDefault(), "%d-%02d-%02d",
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            int firstVersionCode = PreferenceCache.getInt(0, "ixtafen_sdk_first_version_code");
            String firstVersionName = PreferenceCache.instance.getString("ixtafen_sdk_first_version_name", "0");
            String firstDate = PreferenceCache.instance.getString("ixtafen_sdk_first_date", "");
            String channel = sdkLocalConfig.getChannel();
            // Until the first launch is recorded, the first channel defaults to the current
            // channel.
            String firstChannel = PreferenceCache.instance.getString("ixtafen_sdk_first_chennel", channel);
            PreferenceCache preferenceCache = PreferenceCache.instance;
            Object firstTime = preferenceCache.cache.get("ixtafen_sdk_first_time");
            if (firstTime == null) {
                firstTime = preferenceCache.preferences.getLong("ixtafen_sdk_first_time", 0L);
                preferenceCache.cacheValue(firstTime, "ixtafen_sdk_first_time");
            }
            Long savedFirstTime = (Long) firstTime;
            // A random UUID is used only if none is stored, and it is persisted only in the
            // first-launch branch below.
            String uuid = PreferenceCache.instance.getString("ixtafen_sdk_uuid", UUID.randomUUID().toString());
            // 首次启动时记录版本、日期、渠道等信息
            // A first launch with the privacy already agreed stores version 0, so the stored
            // first date marks the first launch as done.
            if (firstVersionCode <= 0 && firstDate.isEmpty()) {
                if (!agreedPrivacy) {
                    firstVersionCode = appInfo.versionCode;
                    firstVersionName = appInfo.versionName;
                }
                PreferenceCache.putInt(firstVersionCode, "ixtafen_sdk_first_version_code");
                PreferenceCache.putString("ixtafen_sdk_first_version_name", firstVersionName);
                PreferenceCache.putString("ixtafen_sdk_first_date", today);
                PreferenceCache cacheInstance = PreferenceCache.instance;
                cacheInstance.cacheValue(now, "ixtafen_sdk_first_time");
                PreferenceSaveTask saveTask = new PreferenceSaveTask(cacheInstance, now, 5);
                // On a thread whose name starts with IxtafenSdk the save runs inline; any other
                // thread hands it to the shared executor.
                if (Thread.currentThread().getName().startsWith("IxtafenSdk")) {
                    saveTask.run();
                } else {
                    ExecutorHolder.get().execute(saveTask);
                }
                PreferenceCache.putString("ixtafen_sdk_first_chennel", firstChannel);
                PreferenceCache.putString("ixtafen_sdk_uuid", uuid);
                firstDate = today;
            }
            appInfo.firstDate = firstDate;
            appInfo.firstVersionCode = firstVersionCode;
            appInfo.firstVersionName = firstVersionName;
            appInfo.firstChannel = firstChannel;
            String lastDate = PreferenceCache.instance.getString("ixtafen_sdk_last_date", "");
            int activeDays = PreferenceCache.getInt(0, "ixtafen_sdk_active_days");
            // The active-day count rises at most once per calendar day: two launches on one day
            // and one on the next give 2.
            if (!Objects.equals(lastDate, today)) {
                PreferenceCache.putString("ixtafen_sdk_last_date", today);
                activeDays++;
                PreferenceCache.putInt(activeDays, "ixtafen_sdk_active_days");
            }
            sdkLocalConfig.init(context);
        }
        FileDownloader.init(context);

        if (sdkLocalConfig.isDebug() && ClassChecker.isClassAvailable("com.ixtafen.lib.console.IxtafenConsole")) {
            IxtafenConsole.registerSwitch("Nimbus服务测试模式", new SdkConfig());
            IxtafenConsole.registerSwitch("Nimbus服务详细日志", new ServiceDebugSwitch());
        }

        // The flags are resolved in order of rising priority: the local config's debug flag, then
        // values set by setTest/setDebug, then the stored preference strings. Boolean.parseBoolean
        // treats anything other than "true", ignoring case, as false.
        if (!testOverridden) {
            IxtafenServiceConfig.test = sdkLocalConfig.isDebug();
        }
        if (!debugOverridden) {
            IxtafenServiceConfig.debug = sdkLocalConfig.isDebug();
        }

        String test = PreferenceCache.instance.getString("ixtafen_service_is_test", null);
        if (test != null) {
            IxtafenServiceConfig.test = Boolean.parseBoolean(test);
        }
        String debug = PreferenceCache.instance.getString("ixtafen_service_is_debug", null);
        if (debug != null) {
            IxtafenServiceConfig.debug = Boolean.parseBoolean(debug);
        }

        if (adConfigCaches.isEmpty()) {
            String json = PreferenceCache.instance.getString("ixtafen_service_config_cache", null);
            if (json != null && !json.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Each key is an app id whose object may hold url, urlTest, time and timeTest.
                    // A missing or unreadable field stays null or 0, but an entry that is not an
                    // object throws to the outer catch, which stops the remaining entries while
                    // keeping those already added.
                    for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                        String appId = it.next();
                        JSONObject object = jsonObject.getJSONObject(appId);
                        String url = null;
                        if (object.has("url")) {
                            try {
                                url = object.getString("url");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String urlTest = null;
                        if (object.has("urlTest")) {
                            try {
                                urlTest = object.getString("urlTest");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        long time = 0L;
                        if (object.has("time")) {
                            try {
                                time = object.getLong("time");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        long timeTest = 0L;
                        if (object.has("timeTest")) {
                            try {
                                timeTest = object.getLong("timeTest");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        AdConfigCache cache = new AdConfigCache(appId);
                        cache.url = url;
                        cache.urlTest = urlTest;
                        cache.time = time;
                        cache.timeTest = timeTest;
                        adConfigCaches.put(appId, cache);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        BackgroundExecutor.execute(new ServiceInitTask(context));
    }

    public static boolean isDebug() {
        return IxtafenServiceConfig.debug;
    }

    public static boolean isTest() {
        return IxtafenServiceConfig.test;
    }

    public static void reDownloadConfig() {
        SdkLocalConfig sdkLocalConfig = SdkConfigHolder.sdkLocalConfig;
        String appId = sdkLocalConfig.getIxtafenAppId();
        if (appId == null || appId.isEmpty()) {
            IxtafenLog.logLibError(TAG, "IxtafenAppId不能为空");
            return;
        }
        String url = buildConfigUrl(appId);
        if (debug) {
            IxtafenLog.logLibInfo(TAG, "重新下载：" + url);
        }
        // Downloads without the cache filter or RouteConfigLoader used by fetchConfig, and does
        // not change downloadState.
        new FileDownloader().download(url);
    }

    /**
     * 设置配置缓存的时效，默认6小时
     *
     * @param seconds 配置缓存时间（秒）
     */
    public static void setConfigCacheTime(int seconds) {
        // Multiplying by 1000L does the arithmetic in long, so large second values do not overflow
        // int. For example, 21600 seconds gives 21600000 ms, the default.
        IxtafenServiceConfig.configCacheTime = seconds * 1000L;
    }

    public static void setDebug(boolean debug) {
        IxtafenServiceConfig.debug = debug;
        IxtafenServiceConfig.debugOverridden = true;
    }

    public static void setTest(boolean test) {
        IxtafenServiceConfig.test = test;
        IxtafenServiceConfig.testOverridden = true;
    }

    /**
     * 跳过一次缓存
     */
    public static void skipOnceCache() {
        // Persists the flag under the ixtafen_service_skip_once_cache key in the shared preference
        // cache.
        PreferenceCache.putBoolean("ixtafen_service_skip_once_cache", true);
    }
}
