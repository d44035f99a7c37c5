/*
 * Looks up parameter values in the shared remote config instance and wraps each string found in a
 * ConfigValue tagged 5.
 */
package unnamed;

import com.fineboost.sdk.cconfig.YFRemoteConfig;

public final class RemoteConfigSource extends SourceBase {

    @Override
    public final String name() {
        return "yifan";
    }

    @Override
    public final StoredValue getParamValue(String key) {
        YFRemoteConfig instance = YFRemoteConfig.getInstance();
        if (instance != null) {
            String value_str = instance.getConfigValue(key);
            if (value_str != null) {
                return new ConfigValue(5, value_str);
            }
        }
        // Null means either there is no instance yet or the key has no value.
        return null;
    }
}
