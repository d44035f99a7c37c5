/*
 * Adapts the key-based lookups of MapDataRetriever to the UnifiedMediationParams interface by
 * giving each single-argument getter a fixed fallback: false or zero for primitives, null for
 * boxed and object results. getOrNullSafely adds a conversion step through a Function and turns
 * any failure into its default.
 */
package io.bidmachine.unified;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.Function;
import io.bidmachine.utils.data.MapDataRetriever;

public class AdObjectMediationParams extends MapDataRetriever implements UnifiedMediationParams {

    @Override
    public boolean getBoolean(@NonNull Object key) {
        return getBoolean(key, false);
    }

    @Nullable
    @Override
    public Boolean getBooleanOrNull(@NonNull Object key) {
        // Like the other nullable getters, this passes null as the
        // fallback.
        return getBooleanOrNull(key, null);
    }

    @Override
    public double getDouble(@NonNull Object key) {
        return getDouble(key, 0.0);
    }

    @Nullable
    @Override
    public Double getDoubleOrNull(@NonNull Object key) {
        return getDoubleOrNull(key, null);
    }

    @Override
    public float getFloat(@NonNull Object key) {
        return getFloat(key, 0.0f);
    }

    @Nullable
    @Override
    public Float getFloatOrNull(@NonNull Object key) {
        return getFloatOrNull(key, null);
    }

    @Override
    public int getInteger(@NonNull Object key) {
        return getInteger(key, 0);
    }

    @Nullable
    @Override
    public Integer getIntegerOrNull(@NonNull Object key) {
        return getIntegerOrNull(key, null);
    }

    @Nullable
    @Override
    public Object getObjectOrNull(@NonNull Object key) {
        return getObjectOrNull(key, null);
    }

    @Nullable
    @Override
    public Object getOrNull(@NonNull Object key) throws Exception {
        return getOrNull(key, null);
    }

    @Nullable
    @Override
    public Object getOrNullSafely(@NonNull Object key,
                                  @Nullable Object defaultValue,
                                  @NonNull Function function) {
        try {
            // defaultValue is also handed to the lookup as its fallback, so whatever the lookup
            // returns for it still goes through function.
            Object obj = getObjectOrNull(key, defaultValue);
            // A null lookup result skips the function and returns null, not defaultValue.
            if (obj == null) {
                return null;
            }
            return function.apply(obj);
        } catch (Exception ignored) {
        }
        // Reached only when the lookup or function.apply throws; for example, a parsing function
        // that throws on "abc" yields defaultValue.
        return defaultValue;
    }

    @Nullable
    @Override
    public String getStringOrNull(@NonNull Object key) {
        return getStringOrNull(key, null);
    }

    @Nullable
    @Override
    public Object getOrNullSafely(@NonNull Object key, @NonNull Function function) {
        // With a null default, a failed conversion also returns null.
        return getOrNullSafely(key, null, function);
    }
}
