package unnamed;

import android.content.SharedPreferences;

/**
 * Stores a boolean preference whose value PreferenceCache.putBoolean has already put in the
 * memory cache.
 */
public final class PrefsBooleanTask implements Runnable {
    public final PreferenceCache preferenceCache;
    public final String key;
    public final boolean value;
    public final int kind;

    public PrefsBooleanTask(PreferenceCache preferenceCache, String key, boolean value, int kind) {
        this.preferenceCache = preferenceCache;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = this.preferenceCache.preferences.edit();
        editor.putBoolean(this.key, this.value);
        editor.commit();
    }
}
