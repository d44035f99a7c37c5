package unnamed;

/**
 * The policy and real-name dialogs' online parameters (ew_*), from the SDK's remote config
 * providers.
 */
public final class PolicyConfig {
    public static final PolicyConfig INSTANCE = new PolicyConfig();

    public String getString(String key, String defaultValue) {
        return RemoteConfigReader.getConfigValue(key, defaultValue);
    }

    /**
     * The online parameter as a number; 0 when it is unset or not a number.
     */
    public final int getInt(String key) {
        try {
            return Integer.parseInt(getString(key, ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A switch is on when its value is "true" (any case).
     */
    public static boolean isEnabled(String key) {
        return Boolean.parseBoolean(INSTANCE.getString(key, "false"));
    }
}
