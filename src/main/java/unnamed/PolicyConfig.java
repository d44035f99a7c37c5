package unnamed;

/**
 * The policy and real-name dialogs' online parameters (ew_*), from the SDK's remote config
 * providers.
 */
public final class PolicyConfig {
    public static final PolicyConfig instance = new PolicyConfig();

    public String getString(String key, String defaultValue) {
        return RemoteConfigReader.getConfigValue(key, defaultValue);
    }

    /**
     * A switch is on when its value is "true" (any case).
     */
    public static boolean isEnabled(String key) {
        return Boolean.parseBoolean(instance.getString(key, "false"));
    }
}
