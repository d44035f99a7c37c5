/*
 * Keeps a shared set of permitted parameter keys, strips every other key from a Bundle, then tags
 * the Bundle so later code can tell it was filtered. updateAllowedKeys fills allowedKeys from a
 * JSON array and falls back to defaultKeys; filterBundle reads that set and does nothing until
 * enabled is true and the set exists. Each method first returns early if CrashGuard lists it as
 * disabled, and passes any Throwable to CrashGuard.handleThrowable instead of throwing.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;

public final class AllowedParamsFilter {
    public static final AllowedParamsFilter INSTANCE = new AllowedParamsFilter();
    /**
     * Fallback set used when the fetched array is missing, empty or fails to convert.
     */
    public static final LazyValue defaultKeys;
    public static HashSet allowedKeys;
    public static boolean enabled;

    static {
        ValueHolder valueHolder = ValueHolder.DEFAULT_KEYS;
        defaultKeys = new LazyValue(valueHolder);
    }

    /**
     * When b0.k returns null, the previous allowedKeys is left as it was.
     */
    public final void updateAllowedKeys() {
        HashSet map;
        if (CrashGuard.disabledObjects.contains(this)) {
            return;
        }
        try {
            String appId = com.facebook.r.b();
            com.facebook.internal.y settings = com.facebook.internal.b0.k(appId, false);
            if (settings != null) {
                JSONArray map2 = settings.m;
                if (CrashGuard.disabledObjects.contains(this) || map2 == null) {
                    map = null;
                } else {
                    map = null;
                    try {
                        if (map2.length() == 0) {
                            map = null;
                        } else {
                            HashSet allowed = new HashSet();
                            int length = map2.length();
                            if (length > 0) {
                                // Copies entries 0 to length-1, so three strings give at most
                                // three keys, because duplicates collapse into one entry.
                                for (int i = 0; ; i++) {
                                    String obj = map2.getString(i);
                                    allowed.add(obj);
                                    if (i + 1 >= length) {
                                        break;
                                    }
                                }
                            }
                            map = allowed;
                        }
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(this, e);
                    }
                }
                if (map == null) {
                    if (!CrashGuard.disabledObjects.contains(this)) {
                        try {
                            map = (HashSet) defaultKeys.getValue();
                        } catch (Throwable e) {
                            CrashGuard.handleThrowable(this, e);
                            map = null;
                        }
                        allowedKeys = map;
                        return;
                    }
                    map = null;
                }
                allowedKeys = map;
            }
        } catch (Throwable e) {
            CrashGuard.handleThrowable(this, e);
        }
    }

    /**
     * Returns true only when the Bundle has the "pm" marker equal to "1", as filterBundle writes
     * it; a null or unmarked Bundle, or a caught error, gives false.
     */
    public final boolean isAlreadyFiltered(Bundle parameters) {
        if (CrashGuard.disabledObjects.contains(this)) {
            return false;
        }
        if (parameters == null) {
            return false;
        }
        try {
            if (!parameters.containsKey("pm")) {
                return false;
            }
            return Equality.areEqual(parameters.get("pm"), "1");
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
            return false;
        }
    }

    public static final void filterBundle(Bundle parameters) {
        if (CrashGuard.disabledObjects.contains(AllowedParamsFilter.class)) {
            return;
        }
        try {
            if (!enabled || parameters == null || parameters.isEmpty()) {
                return;
            }
            if (allowedKeys == null) {
                return;
            }
            // Keys are gathered first and removed afterwards so the Bundle's key set is not
            // changed while it is being iterated.
            ArrayList toRemove = new ArrayList();
            for (String key : parameters.keySet()) {
                HashSet allowed = allowedKeys;
                if (!allowed.contains(key)) {
                    toRemove.add(key);
                }
            }
            int length = toRemove.size();
            for (int i = 0; i < length; i++) {
                Object obj = toRemove.get(i);
                parameters.remove((String) obj);
            }
            // The marker is added after filtering, so it is present even when "pm" is not an
            // allowed key; e.g. allowed {a} turns {a, b} into {a, pm="1"}.
            parameters.putString("pm", "1");
        } catch (Throwable th) {
            CrashGuard.handleThrowable(AllowedParamsFilter.class, th);
        }
    }
}
