package unnamed;

import java.lang.reflect.Method;

/**
 * Reads a value of Huawei AppGallery Connect remote config
 * (AGConnectConfig.getInstance().getValueAsString(key)) by reflection, as the SDK is optional.
 * Null when the SDK is absent or the call fails.
 */
public final class HuaweiRemoteConfig {
    public static String getValue(String key) {
        try {
            Class<?> configClass = Class.forName("com.huawei.agconnect.remoteconfig.AGConnectConfig");
            Object config = configClass.getMethod("getInstance").invoke(null);
            Method getValue = configClass.getMethod("getValueAsString", String.class);
            return (String) getValue.invoke(config, key);
        } catch (Exception e) {
            return null;
        }
    }
}
