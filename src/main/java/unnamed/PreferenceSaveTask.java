package unnamed;

import android.content.SharedPreferences;

/**
 * Stores the first-launch time ("ixtafen_sdk_first_time") that the core init has already put in
 * the PreferenceCache's memory cache. commit writes on the thread that runs the task.
 * The same work stands as case 5 of DispatchRunnable7.
 */
public final class PreferenceSaveTask implements Runnable {
    public final PreferenceCache preferenceCache;
    public final long value;
    public final int kind;

    public PreferenceSaveTask(PreferenceCache preferenceCache, long value, int kind) {
        this.preferenceCache = preferenceCache;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = this.preferenceCache.preferences.edit();
        editor.putLong("ixtafen_sdk_first_time", this.value);
        editor.commit();
    }
}
