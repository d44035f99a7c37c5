package unnamed;

import java.lang.reflect.Method;

/**
 * Reads a value of Umeng remote config (UMRemoteConfig.getInstance().getConfigValue(key)) by
 * reflection, as the SDK is optional. Null when the SDK is absent or the call fails.
 */
public final class UmengRemoteConfig {
    public static String getValue(String key) {
        try {
            Class<?> configClass = Class.forName("com.umeng.cconfig.UMRemoteConfig");
            Object config = configClass.getMethod("getInstance").invoke(null);
            Method getValue = configClass.getMethod("getConfigValue", String.class);
            return (String) getValue.invoke(config, key);
        } catch (Exception e) {
            return null;
        }
    }
}
