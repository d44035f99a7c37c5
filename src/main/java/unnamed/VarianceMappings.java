/*
 * Builds a table from KVariance ordinal to the switch case numbers 1 to 3 when the class is
 * loaded; slots that are not mapped stay 0.
 */
package unnamed;

import kotlin.reflect.KVariance;

// Maps KVariance ordinals to switch case numbers.
public abstract class VarianceMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[KVariance.values().length];
        // Each assignment is guarded so that a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[KVariance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[KVariance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[KVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
