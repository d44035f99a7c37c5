/*
 * Collects the SDK's startup settings: service keys, app id and secret, config mode, channel,
 * region, debug and test flags, plugin switches and log switches. The settings are layered from
 * several sources. The constructor sets plugin and log defaults. init then applies either a JSON
 * snapshot stored in PreferenceCache under SHARED_KEY_ADMIN or, when no usable snapshot exists,
 * Android system properties. initConfig overlays values from an asset JSON file only if
 * enableJsonConfig was called first, then fills an empty app id or secret from string resources.
 * Setters return this for chaining, and saveToAdmin writes the whole object back as the snapshot
 * that later init calls read.
 */
package com.ixtafen.lib.core.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.lib.log.IxtafenLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.GsonHolder;
import unnamed.LogCatConfig;
import unnamed.PluginConfig;
import unnamed.PreferenceCache;
import unnamed.SdkConfigHolder;

public class SdkLocalConfig {

    /**
     * Preference key holding the Gson JSON of a whole instance; saveToAdmin writes it, init reads
     * it, and initConfig checks whether it exists before taking log switches from the asset file.
     */
    public static final String SHARED_KEY_ADMIN = "sdk_local_config_admin";

    /**
     * Plugin and log switch holders are final and mutated in place, so the objects returned by
     * getPluginConfig and getLogCatConfig reflect every later change.
     */
    private final PluginConfig pluginConfig = new PluginConfig();
    private final LogCatConfig logCatConfig = new LogCatConfig();
    /**
     * Free-form string pairs filled only through putCustomConfig; init and initConfig never read
     * or change them, but saveToAdmin serializes them with the rest.
     */
    private final Map<String, String> customConfig = new HashMap<>();
    private @Nullable String umengKey;
    private @Nullable String umengPushSecret;
    private @Nullable String adjustKey;
    private @Nullable String ixtafenAppId;
    private @Nullable String ixtafenAppSecret;
    private @Nullable String fbAppId;
    private @Nullable String ltvAdjustToken;
    /**
     * Starts as "firebase", so the region-based choice at the end of init only runs if something
     * has set this to null or empty.
     */
    private String configMode = "firebase";
    private @Nullable String channel;

    private boolean inChina = false;
    private boolean isDebug = false;
    private boolean isTest = false;
    private boolean isAutoEvent = true;
    private boolean canInitEvent = true;
    private boolean canInitConfig = true;
    private boolean isAutoCheckNetwork = false;
    /**
     * Gates the asset read in initConfig; stays false until enableJsonConfig is called.
     */
    private boolean isEnableJsonConfig = false;

    /**
     * Defaults applied here also apply when Gson builds an instance from the stored snapshot
     * through this no-arg constructor; fields present in the JSON then overwrite them.
     */
    public SdkLocalConfig() {
        // 默认插件配置
        pluginConfig.umeng = false;
        pluginConfig.adjust = false;
        pluginConfig.firebase = false;
        pluginConfig.yfEvent = false;
        pluginConfig.ars = true;
        pluginConfig.billing = false;
        pluginConfig.taichi = true;
        pluginConfig.aro = true;
        pluginConfig.ltvAd = true;

        // 默认日志配置
        logCatConfig.adLog = true;
        logCatConfig.billingLog = false;
        logCatConfig.sdkLog = true;
        logCatConfig.eventLog = false;
        logCatConfig.configLog = false;
        logCatConfig.libLog = false;
    }

    /**
     * 从system property获取指定的属性值
     *
     * @param key key
     * @return value
     */
    public static @Nullable String getSystemProperty(String key) {
        // Reaches the hidden android.os.SystemProperties.get(String) by reflection; any reflective
        // failure prints a trace and falls through to the null return, so callers treat a failure
        // like an unset property.
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object invoke = get.invoke(null, key);

            if (invoke != null) {
                return invoke.toString();
            } else {
                return null;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null for a missing, empty or unparsable snapshot, which is what makes init fall back
     * to system properties.
     */
    private @Nullable SdkLocalConfig initFromAdmin() {
        String json = PreferenceCache.instance.getString(SHARED_KEY_ADMIN, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GsonHolder.get().fromJson(json, SdkLocalConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the asset is absent (the IOException is swallowed without logging), when
     * it is empty, or when it is not valid JSON (logged); otherwise returns the parsed root
     * object.
     */
    private @Nullable JSONObject initFromAssets(Context context) {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open("ixtafen_sdk_init_config.json");
            if (inputStream != null) {
                outputStream = new ByteArrayOutputStream();
                byte[] bytes = new byte[1024 * 8];
                // Copies in 8 KB chunks until read returns -1, so files of any size are read whole
                // before parsing.
                for (int len; (len = inputStream.read(bytes)) != -1; ) {
                    outputStream.write(bytes, 0, len);
                }
                String json = outputStream.toString();
                if (!json.isEmpty()) {
                    return new JSONObject(json);
                }
            }
        } catch (IOException ignored) {
        } catch (JSONException e) {
            e.printStackTrace();
            IxtafenLog.e("解析Json配置出错", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Keeps the caller's current value when the key is absent or its value cannot be read as a
     * boolean, so a JSON file only overrides the keys it actually contains.
     */
    private boolean optBoolean(@NonNull JSONObject json, @NonNull String key, boolean opt) {
        if (json.has(key)) {
            try {
                opt = json.getBoolean(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return opt;
    }

    /**
     * Same fallback rule as optBoolean: an absent key leaves the current field value untouched
     * rather than clearing it.
     */
    private @Nullable String optString(@NonNull JSONObject json, @NonNull String key, @Nullable String opt) {
        if (json.has(key)) {
            try {
                opt = json.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return opt;
    }

    public boolean canInitConfig() {
        return canInitConfig;
    }

    public boolean canInitEvent() {
        return canInitEvent;
    }

    /**
     * Must be called before initConfig, because the flag is read only at the start of that method.
     */
    public void enableJsonConfig() {
        isEnableJsonConfig = true;
    }

    public @Nullable String getAdjustKey() {
        return adjustKey;
    }

    public @Nullable String getChannel() {
        return channel;
    }

    public String getConfigMode() {
        return configMode;
    }

    /**
     * Returns null for any key never passed to putCustomConfig.
     */
    public @Nullable String getCustomConfig(@NonNull String key) {
        return customConfig.get(key);
    }

    public @Nullable String getIxtafenAppId() {
        return ixtafenAppId;
    }

    public @Nullable String getIxtafenAppSecret() {
        return ixtafenAppSecret;
    }

    public @Nullable String getFbAppId() {
        return fbAppId;
    }

    public LogCatConfig getLogCatConfig() {
        return logCatConfig;
    }

    public @Nullable String getLtvAdjustToken() {
        return ltvAdjustToken;
    }

    public PluginConfig getPluginConfig() {
        return pluginConfig;
    }

    public @Nullable String getUmengKey() {
        return umengKey;
    }

    public @Nullable String getUmengPushSecret() {
        return umengPushSecret;
    }

    /**
     * From a stored snapshot, only the debug flag and the six log switches are copied; its keys,
     * ids, plugin switches and isTest are ignored here.
     */
    public void init(Context context) {
        SdkLocalConfig config = initFromAdmin();

        // 将admin存储的某些配置注入
        if (config != null) {
            // setDebug is used instead of a plain assignment so the logger's debug state follows
            // the stored value.
            setDebug(config.isDebug);

            // The field and IxtafenLog are set in one expression so the stored switch and the live
            // logger never differ.
            IxtafenLog.setAdLog(logCatConfig.adLog = config.logCatConfig.adLog);
            IxtafenLog.setBillingLog(logCatConfig.billingLog = config.logCatConfig.billingLog);
            IxtafenLog.setSdkLog(logCatConfig.sdkLog = config.logCatConfig.sdkLog);
            IxtafenLog.setEventLog(logCatConfig.eventLog = config.logCatConfig.eventLog);
            IxtafenLog.setConfigLog(logCatConfig.configLog = config.logCatConfig.configLog);
            IxtafenLog.setLibLog(logCatConfig.libLog = config.logCatConfig.libLog);
        } else {
            try {
                // A non-empty debug.ixtafen.sdk.debug decides alone and the fallback property is
                // never read. Boolean.parseBoolean takes only "true" in any case, so "1" or "0"
                // here both give false, while the fallback accepts exactly "true" or "1".
                String debugSDK = getSystemProperty("debug.ixtafen.sdk.debug");
                if (debugSDK != null && !debugSDK.isEmpty()) {
                    setDebug(Boolean.parseBoolean(debugSDK));
                } else {
                    String debug = getSystemProperty("debug.ixtafen.log");
                    setDebug("true".equals(debug) || "1".equals(debug));
                }

                // isTest is set only on this path, so when a snapshot exists it keeps its current
                // value, false by default.
                String testDebug = getSystemProperty("debug.ixtafen.test");
                isTest = "true".equals(testDebug) || "1".equals(testDebug);
            } catch (Exception e) {
                IxtafenLog.e("解析SystemProperty失败", e);
            }
        }

        // Example: if configMode was set to "" and inChina is true, this picks "umeng"; inChina is
        // read as it stands now, so a value set later by initConfig does not change this choice.
        if (configMode == null || configMode.isEmpty()) {
            if (isInChina()) {
                configMode = "umeng";
            } else {
                configMode = "firebase";
            }
        }
    }

    /**
     * Asset values replace fields set earlier through setters. Missing keys keep those setter
     * values, and the app id and secret fall back to resources at the end.
     */
    public void initConfig(Context context) {
        JSONObject jsonConfig = null;

        // 尝试从本地配置文件(assets/ixtafen_sdk_init_config.json)中读取配置
        if (isEnableJsonConfig) {
            jsonConfig = initFromAssets(context);
        }

        // 将Json配置的某些配置注入
        if (jsonConfig != null) {
            // Assigns fields directly rather than through setUmengKey or setAdjustKey, so a key
            // from the file does not switch its plugin on; the file must set pluginConfig.umeng or
            // pluginConfig.adjust itself.
            umengKey = optString(jsonConfig, "umengKey", umengKey);
            umengPushSecret = optString(jsonConfig, "umengPushSecret", umengPushSecret);
            adjustKey = optString(jsonConfig, "adjustKey", adjustKey);
            ixtafenAppId = optString(jsonConfig, "ixtafenAppId", ixtafenAppId);
            ixtafenAppSecret = optString(jsonConfig, "ixtafenAppSecret", ixtafenAppSecret);
            fbAppId = optString(jsonConfig, "fbAppId", fbAppId);
            ltvAdjustToken = optString(jsonConfig, "ltvAdjustToken", ltvAdjustToken);
            configMode = optString(jsonConfig, "configMode", configMode);
            channel = optString(jsonConfig, "channel", channel);
            inChina = optBoolean(jsonConfig, "inChina", inChina);
            // Routed through setDebug so the logger follows the file's isDebug value, which
            // overrides whatever init derived.
            setDebug(optBoolean(jsonConfig, "isDebug", isDebug));
            isAutoEvent = optBoolean(jsonConfig, "isAutoEvent", isAutoEvent);
            canInitEvent = optBoolean(jsonConfig, "canInitEvent", canInitEvent);
            canInitConfig = optBoolean(jsonConfig, "canInitConfig", canInitConfig);
            isAutoCheckNetwork = optBoolean(jsonConfig, "isAutoCheckNetwork", isAutoCheckNetwork);

            // optJSONObject yields null when the key is missing or not an object, and in that case
            // every plugin switch keeps its current value.
            JSONObject pluginJson = jsonConfig.optJSONObject("pluginConfig");
            if (pluginJson != null) {
                pluginConfig.umeng = optBoolean(pluginJson, "umeng", pluginConfig.umeng);
                pluginConfig.adjust = optBoolean(pluginJson, "adjust", pluginConfig.adjust);
                pluginConfig.ars = optBoolean(pluginJson, "ars", pluginConfig.ars);
                pluginConfig.billing = optBoolean(pluginJson, "billing", pluginConfig.billing);
                pluginConfig.firebase = optBoolean(pluginJson, "firebase", pluginConfig.firebase);
                pluginConfig.yfEvent = optBoolean(pluginJson, "yfEvent", pluginConfig.yfEvent);
                pluginConfig.taichi = optBoolean(pluginJson, "taichi", pluginConfig.taichi);
                pluginConfig.aro = optBoolean(pluginJson, "aro", pluginConfig.aro);
                pluginConfig.ltvAd = optBoolean(pluginJson, "ltvAd", pluginConfig.ltvAd);
            }

            // 日志配置仅在admin未保存配置时从Json注入
            if (!PreferenceCache.instance.preferences.contains(SHARED_KEY_ADMIN)) {
                JSONObject logcatJson = jsonConfig.optJSONObject("logCatConfig");
                if (logcatJson != null) {
                    IxtafenLog.setAdLog(logCatConfig.adLog = optBoolean(logcatJson, "adLog", logCatConfig.adLog));
                    IxtafenLog.setConfigLog(logCatConfig.configLog = optBoolean(logcatJson, "configLog", logCatConfig.configLog));
                    IxtafenLog.setBillingLog(logCatConfig.billingLog = optBoolean(logcatJson, "billingLog", logCatConfig.billingLog));
                    IxtafenLog.setEventLog(logCatConfig.eventLog = optBoolean(logcatJson, "eventLog", logCatConfig.eventLog));
                    IxtafenLog.setLibLog(logCatConfig.libLog = optBoolean(logcatJson, "libLog", logCatConfig.libLog));
                    IxtafenLog.setSdkLog(logCatConfig.sdkLog = optBoolean(logcatJson, "sdkLog", logCatConfig.sdkLog));
                }
            }
        }

        // Reads from SdkConfigHolder.context, not the context parameter, and covers both a null
        // and an empty id, for example one set by the file as "".
        if (ixtafenAppId == null || ixtafenAppId.isEmpty()) {
            ixtafenAppId = SdkConfigHolder.context.getString(R.string.sdkX_ixtafen_app_id);
        }

        if (ixtafenAppSecret == null || ixtafenAppSecret.isEmpty()) {
            ixtafenAppSecret = SdkConfigHolder.context.getString(R.string.sdkX_ixtafen_app_secret);
        }
    }

    public boolean isAutoCheckNetwork() {
        return isAutoCheckNetwork;
    }

    public boolean isAutoEvent() {
        return isAutoEvent;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isInChina() {
        return inChina;
    }

    public boolean isTest() {
        return isTest;
    }

    /**
     * Overwrites any earlier value for the same key and returns this for chaining.
     */
    public SdkLocalConfig putCustomConfig(@NonNull String key, @NonNull String value) {
        customConfig.put(key, value);
        return this;
    }

    /**
     * 将当前配置保存至Admin持久化配置
     */
    public void saveToAdmin() {
        IxtafenLog.i("【debug】saveToAdmin");
        // Serializes every field, including customConfig and isEnableJsonConfig, although a later
        // init reads back only the debug flag and log switches.
        PreferenceCache.putString(SHARED_KEY_ADMIN, GsonHolder.get().toJson(this));
    }

    /**
     * A non-empty key switches the Adjust plugin on; a null or empty key clears the key but leaves
     * the plugin switch as it was.
     */
    public SdkLocalConfig setAdjustKey(@Nullable String adjustKey) {
        this.adjustKey = adjustKey;
        if (adjustKey != null && !adjustKey.isEmpty()) {
            pluginConfig.adjust = true;
        }
        return this;
    }

    public SdkLocalConfig setAutoEvent(boolean autoEvent) {
        isAutoEvent = autoEvent;
        return this;
    }

    public SdkLocalConfig setChannel(@Nullable String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * Passing an empty string lets init replace the mode with one chosen from the region.
     */
    public SdkLocalConfig setConfigMode(@NonNull String configMode) {
        this.configMode = configMode;
        return this;
    }

    /**
     * Also pushes the flag to IxtafenLog, so assigning isDebug directly would leave the logger
     * unchanged.
     */
    public SdkLocalConfig setDebug(boolean debug) {
        isDebug = debug;
        IxtafenLog.setDebug(debug);
        return this;
    }

    public SdkLocalConfig setIxtafenAppId(@Nullable String ixtafenAppId) {
        this.ixtafenAppId = ixtafenAppId;
        return this;
    }

    public SdkLocalConfig setIxtafenAppSecret(@Nullable String ixtafenAppSecret) {
        this.ixtafenAppSecret = ixtafenAppSecret;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be used inside a chained call.
     */
    public void setFbAppId(@Nullable String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public SdkLocalConfig setInChina(boolean inChina) {
        this.inChina = inChina;
        return this;
    }

    public SdkLocalConfig setIsAutoCheckNetwork(boolean autoCheckNetwork) {
        isAutoCheckNetwork = autoCheckNetwork;
        return this;
    }

    public SdkLocalConfig setLtvAdjustToken(@Nullable String ltvAdjustToken) {
        this.ltvAdjustToken = ltvAdjustToken;
        return this;
    }

    /**
     * A non-empty key switches the Umeng plugin on; clearing the key never switches it off.
     */
    public SdkLocalConfig setUmengKey(@Nullable String umengKey) {
        this.umengKey = umengKey;
        if (umengKey != null && !umengKey.isEmpty()) {
            pluginConfig.umeng = true;
        }
        return this;
    }

    public SdkLocalConfig setUmengPushSecret(@Nullable String umengPushSecret) {
        this.umengPushSecret = umengPushSecret;
        return this;
    }

    /**
     * Overloads the no-argument getter of the same name; this form sets the flag and returns this.
     */
    public SdkLocalConfig canInitConfig(boolean canInitConfig) {
        this.canInitConfig = canInitConfig;
        return this;
    }

    /**
     * Overloads canInitEvent(); this form sets the flag, which is later readable through the
     * getter, and returns this for chaining.
     */
    public SdkLocalConfig canInitEvent(boolean canInitEvent) {
        this.canInitEvent = canInitEvent;
        return this;
    }
}
