/*
 * Strips configured keys from event parameter bundles. fetchFilterConfig reads the app's fetched
 * settings and rebuilds two shared tables: a global key set from the entry keyed "_MTSDK_Default_"
 * and a per-event key set for every other entry. filterBundle then removes from a bundle each key
 * that is in the global set or in the set for that event name, and records the removed keys as a
 * JSON array string under "_filteredKey". Filtering runs only while the static enabled flag is
 * true, and failures go to ErrorReporter instead of being thrown.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parameter filter
 * <p>
 * Provide parameter filtering functionality
 */
public final class ParameterFilter {
    public static final ParameterFilter INSTANCE = new ParameterFilter();
    public static boolean enabled = false;
    public static HashSet filterKeys = new HashSet();
    public static HashMap eventKeys = new HashMap();

    public final void fetchFilterConfig() {
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return;
        }
        try {
            final String applicationId = com.facebook.r.b();
            final com.facebook.internal.y fetchedAppSettings = com.facebook.internal.b0.k(applicationId, false);
            if (fetchedAppSettings != null) {
                try {
                    // The tables are replaced before the filter array is read, so a missing or
                    // empty array clears all previous rules; when no settings were fetched at all,
                    // the old tables stay.
                    filterKeys = new HashSet();
                    eventKeys = new HashMap();
                    final JSONArray pathFilters = fetchedAppSettings.q;
                    if (pathFilters == null || pathFilters.length() == 0) {
                        return;
                    }
                    for (int i = 0, size = pathFilters.length(); i < size; i++) {
                        final JSONObject regex = pathFilters.getJSONObject(i);
                        final boolean isStringKey = regex.has("key");
                        final boolean isStringValue = regex.has("value");
                        // Entries lacking "key" or "value" are skipped; a non-array value makes
                        // getJSONArray throw, and the catch below swallows it and ends the whole
                        // loop, keeping only the entries parsed before it.
                        if (isStringKey && isStringValue) {
                            final String filterKey = regex.getString("key");
                            final JSONArray jsonRegexs = regex.getJSONArray("value");
                            if (jsonRegexs != null) {
                                final HashSet regexs = com.facebook.internal.n0.f(jsonRegexs);
                                if (regexs == null) {
                                    continue;
                                }
                                // When several entries use the default key the last one wins, and
                                // a repeated event name likewise keeps its last set.
                                if (filterKey.equals("_MTSDK_Default_")) {
                                    filterKeys = regexs;
                                } else {
                                    eventKeys.put(filterKey, regexs);
                                }
                            }
                        }
                    }
                } catch (final Exception e) {
                }
            }
        } catch (final Throwable e) {
            ErrorReporter.report(this, e);
        }
    }

    /**
     * A null eventName throws at the getClass() call; the outer catch reports it and the bundle is
     * left untouched.
     */
    public static final void filterBundle(final Bundle parameters, final String eventName) {
        if (ErrorReporter.ignoredClasses.contains(ParameterFilter.class)) {
            return;
        }

        try {
            eventName.getClass();
            if (!enabled || parameters == null) {
                return;
            }
            // Quick exit when there is neither a global rule nor a rule for this event name.
            if (filterKeys.isEmpty() && !eventKeys.containsKey(eventName)) {
                return;
            }

            final JSONArray deletedKeys = new JSONArray();
            try {
                final HashSet eventSpecificKeys = (HashSet) eventKeys.get(eventName);
                // The keys are copied into a list first so that removing them from the bundle does
                // not disturb the iteration.
                final List<String> keysList = new ArrayList<>(parameters.keySet());
                for (final String key : keysList) {
                    key.getClass();
                    // Once INSTANCE is on the ignored list, every remaining key is skipped and
                    // nothing more is removed.
                    if (ErrorReporter.ignoredClasses.contains(INSTANCE)) {
                        continue;
                    }
                    try {
                        // 检查全局过滤key
                        if (!filterKeys.contains(key)) {
                            // 检查事件特定过滤key
                            if (!(eventSpecificKeys != null && !eventSpecificKeys.isEmpty() && eventSpecificKeys.contains(key))) {
                                continue;
                            }
                        }
                    } catch (final Throwable e) {
                        ErrorReporter.report(INSTANCE, e);
                        continue;
                    }
                    // 删除匹配过滤key
                    parameters.remove(key);
                    deletedKeys.put(key);
                }
            } catch (final Exception e) {
            }

            // Example: removing "email" and "phone" stores the string ["email","phone"] under
            // "_filteredKey"; nothing is added when no key matched.
            if (deletedKeys.length() > 0) {
                parameters.putString("_filteredKey", deletedKeys.toString());
            }
        } catch (final Throwable th) {
            ErrorReporter.report(ParameterFilter.class, th);
        }
    }
}
