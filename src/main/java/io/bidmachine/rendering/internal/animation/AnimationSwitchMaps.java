/*
 * Holds four lookup tables built once in a static initializer. Each table is sized to its enum or
 * state set, is indexed by ordinal, and maps a value to a small positive case number. Slots never
 * assigned stay 0, which matches no case. The type and two-state tables follow ordinal order,
 * while the six-state and direction tables reorder entries.
 */
package io.bidmachine.rendering.internal.animation;

import io.bidmachine.rendering.model.AnimationDirection;
import io.bidmachine.rendering.model.AnimationType;

import unnamed.StateCodes;

public abstract class AnimationSwitchMaps {

    public static final int[] animationTypeSwitchMap;
    public static final int[] twoStateSwitchMap;
    public static final int[] sixStateSwitchMap;
    public static final int[] animationDirectionSwitchMap;

    static {
        // AnimationType ordinals 0 and 1 map to cases 1 and 2.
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

        // The length of StateCodes.values(2) sets the table size; ordinals 0 and 1 map to cases 1
        // and 2.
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

        // Ordinals map 0→1, 2→2, 4→3, 1→4, 3→5, 5→6, so the even ordinals take cases 1 to 3 and
        // the odd ones take 4 to 6.
        int[] sixStateMap = new int[StateCodes.values(6).length];
        try {
            sixStateMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sixStateMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sixStateMap[4] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sixStateMap[1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sixStateMap[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sixStateMap[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        sixStateSwitchMap = sixStateMap;

        // Ordinals map 0→1, 2→2, 1→3, 3→4. Extra enum values beyond four stay 0, and with fewer
        // than four values the index 3 write would fail class initialization.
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
