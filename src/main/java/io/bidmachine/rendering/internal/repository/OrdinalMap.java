package io.bidmachine.rendering.internal.repository;

import unnamed.StateCodes;

// Maps each ordinal to the case number used by switches over it.
public abstract class OrdinalMap {
    /**
     * Ordinal 0 maps to case 1 and ordinal 1 to case 2; any other slot keeps 0.
     */
    public static final int[] ordinalMap;

    static {
        int[] ordinalMap2 = new int[StateCodes.newIntArray(2).length];
        try {
            ordinalMap2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap2[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        ordinalMap = ordinalMap2;
    }
}
