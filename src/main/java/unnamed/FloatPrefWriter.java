package unnamed;

import android.content.SharedPreferences;

/**
 * Stores a float preference whose value the caller has already put in the PreferenceCache's
 * memory cache (the drawn value of a cloud-config "$rand" variable).
 */
public final class FloatPrefWriter implements Runnable {
    public final PreferenceCache preferenceCache;
    public final String key;
    public final float value;

    public FloatPrefWriter(PreferenceCache preferenceCache, String key, float value) {
        this.preferenceCache = preferenceCache;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = this.preferenceCache.preferences.edit();
        editor.putFloat(this.key, this.value);
        editor.commit();
    }
}
