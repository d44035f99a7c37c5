package unnamed;

import android.content.SharedPreferences;

/**
 * A number kept under its key in the policy SDK's preferences; 0 until one is set.
 */
public class StoredValue {
    public final SharedPreferences preferences;
    public final String key;

    public StoredValue(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public Long getValue() {
        return preferences.getLong(key, 0L);
    }

    public void setValue(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
