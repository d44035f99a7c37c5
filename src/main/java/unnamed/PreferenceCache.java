/*
 * Wraps named SharedPreferences files in an in-memory map that answers repeated reads without
 * touching the file. Reads check the map first; on a miss they load from preferences and store the
 * result. Writes update the map at once, then persist through a task that runs inline or on a
 * background executor. The static getters and putters all go through the static instance field,
 * which must be assigned before they are called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class PreferenceCache {
    /**
     * Holds one wrapper per preferences name and is filled by getInstance.
     */
    public static final HashMap instances = new HashMap();
    /**
     * Holds values already read or written. cacheValue never stores null, so a key whose lookup
     * yields null is read from preferences again each time.
     */
    public final HashMap cache = new HashMap();
    public final SharedPreferences preferences;
    public static PreferenceCache instance;

    public PreferenceCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Keeps one wrapper per file name, so later calls with the same name return the first object.
     */
    public static PreferenceCache getInstance(Context context, String preferencesName) {
        HashMap instances = PreferenceCache.instances;
        if (instances.containsKey(preferencesName)) {
            return (PreferenceCache)instances.get(preferencesName);
        }
        SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        PreferenceCache preferenceCache = new PreferenceCache(preferences);
        instances.put(preferencesName, preferenceCache);
        return preferenceCache;
    }

    public final String getString(String key, String defaultValue) {
        Object value = this.cache.get(key);
        // A miss also covers keys that were removed from the map. On a miss, the default supplied
        // here is what gets cached when the file lacks the key.
        if (value == null) {
            value = this.preferences.getString(key, defaultValue);
            this.cacheValue(value, key);
        }
        if (value == null) {
            return null;
        }
        return (String)value;
    }

    public static int getInt(int defaultValue, String key) {
        PreferenceCache instance = PreferenceCache.instance;
        Object value = instance.cache.get(key);
        // Once a value is cached, later defaults are ignored. getInt(5, "k") on a file without k
        // caches 5, and a later getInt(7, "k") still returns 5.
        if (value == null) {
            value = instance.preferences.getInt(key, defaultValue);
            instance.cacheValue(value, key);
        }
        // The cast expects an Integer. A String cached under the same key by putString would throw
        // ClassCastException.
        return (Integer)value;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        PreferenceCache instance = PreferenceCache.instance;
        Object value = instance.cache.get(key);
        if (value == null) {
            value = instance.preferences.getBoolean(key, defaultValue);
            instance.cacheValue(value, key);
        }
        return (Boolean)value;
    }

    public final void cacheValue(Object value, String key) {
        HashMap hashMap = this.cache;
        // Null removes the key instead of storing it, which lets the getters treat null as a miss.
        if (value != null) {
            hashMap.put(key, value);
        } else {
            hashMap.remove(key);
        }
    }

    public static void putInt(int value, String key) {
        PreferenceCache instance = PreferenceCache.instance;
        // The map is updated before the write task is built. A read right after putInt therefore
        // sees the new value while the file write may still be queued.
        instance.cacheValue(value, key);
        Runnable task = new PrefsPutTask(instance, key, value, 9);
        BackgroundExecutor.dispatcher.getClass();
        // SDK threads write inline; every other thread hands off to the single writer thread.
        if (Thread.currentThread().getName().startsWith("StudioKit")) {
            task.run();
        } else {
            ExecutorHolder.get().execute(task);
        }
    }

    public static void putString(String key, String value) {
        PreferenceCache instance = PreferenceCache.instance;
        // Uses the same order as putInt: cache first, then persist through the task.
        instance.cacheValue(value, key);
        Runnable task = new TaskRunnable3(12, instance, key, value);
        BackgroundExecutor.dispatcher.getClass();
        if (Thread.currentThread().getName().startsWith("StudioKit")) {
            task.run();
        } else {
            ExecutorHolder.get().execute(task);
        }
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceCache instance = PreferenceCache.instance;
        instance.cacheValue(value, key);
        Runnable task = new PrefsBooleanTask(instance, key, value, 5);
        BackgroundExecutor.dispatcher.getClass();
        if (Thread.currentThread().getName().startsWith("StudioKit")) {
            task.run();
        } else {
            ExecutorHolder.get().execute(task);
        }
    }
}
