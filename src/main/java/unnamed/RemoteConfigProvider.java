/*
 * Each constant owns a config manager numbered by its position plus one, so the first gets 1 and
 * the last gets 4. It reads typed values through that manager, with fallbacks.
 */
package unnamed;

import java.util.HashSet;

public enum RemoteConfigProvider {
    FIREBASE,
    UMENG,
    YIFAN,
    SDKX;

    public final ConfigManager config;

    public final int getInt(String key) {
        // The default 2 is sent to the manager as text. It is also what gets returned when the
        // value's source is 1 or the value fails to parse as a number.
        Number number = 2;
        String def = String.valueOf(number);
        ParamValue result = this.config.getConfigValue(key, def);
        if (result.getSource() != 1) {
            try {
                number = result.asNumber();
            } catch (Exception unused) {
                // keep the default
            }
        }
        return number.intValue();
    }

    public final String getString(String key, String def) {
        ParamValue result = this.config.getConfigValue(key, def);
        // Returns def both for source 1 and when conversion to a string throws.
        if (result.getSource() != 1) {
            try {
                return result.asString();
            } catch (Exception unused) {
                return def;
            }
        }
        return def;
    }

    RemoteConfigProvider() {
        new HashSet();
        this.config = new ConfigManager(ordinal() + 1);
    }
}
