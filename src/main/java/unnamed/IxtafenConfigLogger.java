/*
 * Reads remote config values, logs each lookup under a label for the current config mode, and in
 * debug mode keeps a list of every distinct key requested. getConfigValue does the read, the log
 * and the record in that order. recordKey holds the cacheLock monitor while it scans and appends,
 * so concurrent callers cannot add the same key twice.
 */
package unnamed;

import com.ixtafen.lib.log.IxtafenLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IxtafenConfigLogger {
    public static final ConfigCache cacheLock = new ConfigCache();

    public static String getConfigModeName() {
        String configMode = SdkConfigHolder.sdkLocalConfig.getConfigMode();
        // Five known mode strings map to fixed display labels; null or any other value gets a
        // fallback label.
        return Objects.equals(configMode, "foreach") ? "自动遍历" : Objects.equals(configMode, "firebase") ? "Firebase" : Objects.equals(configMode, "umeng") ? "友盟" : Objects.equals(configMode, "huawei") ? "华为" : Objects.equals(configMode, "qixun") ? "奇讯" : "未知";
    }

    static {
        new HashMap<>();
        new AtomicBoolean(false);
        System.currentTimeMillis();
    }

    public static String getConfigValue(String key, String defaultValue) {
        String configValue = RemoteConfigReader.getConfigValue(key, defaultValue);
        if (key.equals("IxtafenConsolePassword")) {
            // Only the password key is masked, and a null value still logs as null, so the log
            // shows whether it is set.
            String maskedValue = configValue == null ? null : "***********";
            IxtafenLog.logConfig(getConfigModeName(), new StringBuilder(key).append("=====>").append(maskedValue).toString());
        } else {
            IxtafenLog.logConfig(getConfigModeName(), new StringBuilder(key).append("=====>").append(configValue).toString());
        }
        recordKey(key);
        return configValue;
    }

    public static void recordKey(String key) {
        if (SdkConfigHolder.sdkLocalConfig.isDebug()) {
            ConfigCache configCache = cacheLock;
            synchronized (configCache) {
                ArrayList entries = configCache.entries;
                int size = entries.size();
                // Linear scan, so a repeated key is kept once, at its first position.
                for (int i = 0; i < size; i++) {
                    if (((ConfigCacheEntry) entries.get(i)).key.equals(key)) {
                        return;
                    }
                }
                ConfigCacheEntry entry = new ConfigCacheEntry();
                entry.key = key;
                configCache.entries.add(entry);
            }
        }
    }
}
