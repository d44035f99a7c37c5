package com.umeng.cconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Test double of Umeng's remote config, which the SDK reads by reflection when present: a test
 * puts the remote values it needs into values.
 */
public class UMRemoteConfig {
    public static final Map<String, String> values = new HashMap<>();
    private static final UMRemoteConfig instance = new UMRemoteConfig();

    public static UMRemoteConfig getInstance() {
        return instance;
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }
}
