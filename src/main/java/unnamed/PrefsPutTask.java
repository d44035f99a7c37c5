package unnamed;

import android.content.SharedPreferences;

/**
 * Stores an int preference whose value PreferenceCache.putInt has already put in the memory
 * cache.
 */
public final class PrefsPutTask implements Runnable {
    public final PreferenceCache preferenceCache;
    public final String key;
    public final int value;
    public final int kind;

    public PrefsPutTask(PreferenceCache preferenceCache, String key, int value, int kind) {
        this.preferenceCache = preferenceCache;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = this.preferenceCache.preferences.edit();
        editor.putInt(this.key, this.value);
        editor.commit();
    }
}
