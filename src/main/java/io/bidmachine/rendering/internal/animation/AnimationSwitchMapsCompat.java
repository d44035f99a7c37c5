/*
 * Builds the same type, two-state and direction tables as AnimationSwitchMaps with identical case
 * numbers, but has no six-state table. Each table is sized from its enum or state set and indexed
 * by ordinal, and unassigned slots stay 0.
 */
package io.bidmachine.rendering.internal.animation;

import io.bidmachine.rendering.model.AnimationDirection;
import io.bidmachine.rendering.model.AnimationType;

import unnamed.StateCodes;

public abstract class AnimationSwitchMapsCompat {

    public static final int[] animationTypeSwitchMap;
    public static final int[] twoStateSwitchMap;
    public static final int[] animationDirectionSwitchMap;

    static {
        int[] typeMap = new int[AnimationType.values().length];
        try {
            typeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        animationTypeSwitchMap = typeMap;

        int[] twoStateMap = new int[StateCodes.values(2).length];
        try {
            twoStateMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            twoStateMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        twoStateSwitchMap = twoStateMap;

        // Ordinals map 0→1, 2→2, 1→3, 3→4, so AnimationDirection needs at least four values or
        // class initialization fails.
        int[] directionMap = new int[AnimationDirection.values().length];
        try {
            directionMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            directionMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            directionMap[1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            directionMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        animationDirectionSwitchMap = directionMap;
    }
}
