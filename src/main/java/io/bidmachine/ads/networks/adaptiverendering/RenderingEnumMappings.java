/*
 * Fills seven static int tables, one per Rendering enum, that map each constant's ordinal to a
 * fixed case number starting at 1, so branching can rely on those numbers instead of on ordinals.
 * The static initializer runs once, when the class is first used, and builds the tables in turn.
 * Each table is sized to its enum's values().length. Slots for constants that are not listed stay
 * 0 because new int arrays start zeroed, so 0 means no case. Each assignment is guarded on its
 * own, so a missing constant empties only its own slot.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

/**
 * Ordinal lookup tables used by switches over the protobuf Rendering enums.
 */
public abstract class RenderingEnumMappings {
    /**
     * Orientation table: PORTRAIT 1, LANDSCAPE 2, SYSTEM 3, INVALID 4, UNRECOGNIZED 5.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * CacheType table: FULL_LOAD 1, PARTIAL_LOAD 2, STREAM_LOAD 3, INVALID 4, UNRECOGNIZED 5.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * ViewComponentType table: MRAID 1, VIDEO 2, IMAGE 3, LABEL 4, COUNTDOWN 5, PROGRESS 6. Any
     * other component type reads 0.
     */
    public static final int[] $EnumSwitchMapping$2;
    /**
     * Anchor table: LEFT 1, RIGHT 2, TOP 3, BOTTOM 4, CENTER_X 5, CENTER_Y 6. Any anchor constant
     * not listed reads 0.
     */
    public static final int[] $EnumSwitchMapping$3;
    /**
     * Image.ScaleType table: NONE 1, TO_FILL 2, ASPECT_FILL 3, ASPECT_FIT 4.
     */
    public static final int[] $EnumSwitchMapping$4;
    /**
     * Event.EventName table, numbered 1 to 21 in the order assigned below, from ON_IMPRESSION to
     * ON_CLICK_RESOLVED.
     */
    public static final int[] $EnumSwitchMapping$5;
    /**
     * Event.Task.TaskName table, numbered 1 to 22 from TASK_NAME_START to TASK_NAME_REPORT_CLICK.
     */
    public static final int[] $EnumSwitchMapping$6;

    static {
        // Sizing by values().length gives one slot per constant present at run time, so every
        // ordinal of this enum is a valid index.
        int[] orientations = new int[Rendering.Orientation.values().length];
        // If the Rendering.Orientation loaded at run time lacks this constant, the field reference
        // throws NoSuchFieldError. Catching it per entry leaves that slot 0 and still lets the
        // later entries be set.
        try {
            orientations[Rendering.Orientation.ORIENTATION_PORTRAIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Example: if ORIENTATION_LANDSCAPE had ordinal 1, orientations[1] would become 2, and
            // a lookup with that constant's ordinal would return 2 whatever its position in the
            // enum.
            orientations[Rendering.Orientation.ORIENTATION_LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            orientations[Rendering.Orientation.ORIENTATION_SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            // INVALID gets its own nonzero number, 4, so it is told apart from an unlisted
            // constant, which reads 0.
            orientations[Rendering.Orientation.ORIENTATION_INVALID.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            // UNRECOGNIZED takes the last number, 5, and likewise stays distinct from the 0 of
            // unlisted constants.
            orientations[Rendering.Orientation.UNRECOGNIZED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        // The field is set once, after the local array is filled. Class initialization makes the
        // finished table visible to any code that uses the class afterwards.
        $EnumSwitchMapping$0 = orientations;
        // CacheType follows the same pattern: a zeroed array with one slot per constant, filled
        // with 1 to 5.
        int[] cacheTypes = new int[Rendering.CacheType.values().length];
        try {
            cacheTypes[Rendering.CacheType.CACHE_TYPE_FULL_LOAD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cacheTypes[Rendering.CacheType.CACHE_TYPE_PARTIAL_LOAD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cacheTypes[Rendering.CacheType.CACHE_TYPE_STREAM_LOAD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            cacheTypes[Rendering.CacheType.CACHE_TYPE_INVALID.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            cacheTypes[Rendering.CacheType.UNRECOGNIZED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = cacheTypes;
        // Component types use 1 to 6. A type not named here, or missing at run time, reads 0.
        int[] componentTypes = new int[Rendering.Phase.ViewComponent.ViewComponentType.values().length];
        try {
            componentTypes[Rendering.Phase.ViewComponent.ViewComponentType.VIEW_COMPONENT_TYPE_MRAID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            componentTypes[Rendering.Phase.ViewComponent.ViewComponentType.VIEW_COMPONENT_TYPE_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            componentTypes[Rendering.Phase.ViewComponent.ViewComponentType.VIEW_COMPONENT_TYPE_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            componentTypes[Rendering.Phase.ViewComponent.ViewComponentType.VIEW_COMPONENT_TYPE_LABEL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            componentTypes[Rendering.Phase.ViewComponent.ViewComponentType.VIEW_COMPONENT_TYPE_COUNTDOWN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            componentTypes[Rendering.Phase.ViewComponent.ViewComponentType.VIEW_COMPONENT_TYPE_PROGRESS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$2 = componentTypes;
        // Unlike the first two tables, this one lists no catch-all constant, so only the six named
        // anchors get nonzero numbers.
        int[] anchors = new int[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.values().length];
        try {
            anchors[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            anchors[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            anchors[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_TOP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            // ANCHOR_BOTTOM gets 4, the same number the INVALID constants get in the first two
            // tables. The numbers only have meaning within their own table.
            anchors[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            anchors[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_CENTER_X.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            anchors[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_CENTER_Y.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$3 = anchors;
        // Scale types take 1 to 4, the shortest table here, and a scale type not named keeps 0.
        int[] scaleTypes = new int[Rendering.Image.ScaleType.values().length];
        try {
            scaleTypes[Rendering.Image.ScaleType.SCALE_TYPE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleTypes[Rendering.Image.ScaleType.SCALE_TYPE_TO_FILL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleTypes[Rendering.Image.ScaleType.SCALE_TYPE_ASPECT_FILL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleTypes[Rendering.Image.ScaleType.SCALE_TYPE_ASPECT_FIT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$4 = scaleTypes;
        // Event names run from 1 to 21 in assignment order. For example, ON_CLICK is 3 and
        // ON_COMPLETE is 16.
        int[] eventNames = new int[Rendering.Phase.Event.EventName.values().length];
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_IMPRESSION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_BILLABLE_IMPRESSION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_NAVIGATE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_MUTE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_UNMUTE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_PAUSE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_RESUME.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_SKIP.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLOSE.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_START.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The quartile events take consecutive numbers: 13, then 14 for the midpoint, then 15,
            // followed by ON_COMPLETE at 16.
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_FIRST_QUARTILE.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_MIDPOINT.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_THIRD_QUARTILE.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_COMPLETE.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_USE_CUSTOM_CLOSE.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_SCHEDULED.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_EXPAND.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_COLLAPSE.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            // ON_CLICK_RESOLVED ends the event table at 21, one above ON_COLLAPSE.
            eventNames[Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK_RESOLVED.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$5 = eventNames;
        // Task names run from 1 to 22. For example, TASK_NAME_TRACK is 4 and
        // TASK_NAME_REPORT_CLICK is 22, the largest value stored in any table.
        int[] taskNames = new int[Rendering.Phase.Event.Task.TaskName.values().length];
        try {
            // TASK_NAME_START takes 1, so the first constant listed in every table maps to 1 and
            // none is assigned 0.
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_MUTE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNMUTE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_TRACK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_CLOSE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_SKIP.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_OPEN.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_SHOW.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_HIDE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_PROGRESS.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_SCHEDULE.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_LOCK_VISIBILITY.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNLOCK_VISIBILITY.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_NOTIFY_OPEN.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_SIMULATE_CLICK.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_PRIVACY_SHEET.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        // TASK_NAME_REPEAT is 17. The entries after it keep counting up to 22, whatever the enum's
        // own ordinals are.
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPEAT.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_TOGGLE_STATE_GROUPS.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_EXPAND.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_COLLAPSE.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_REQUEST_PERMISSION.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            taskNames[Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPORT_CLICK.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        // This is the last table assigned, so once the initializer returns, all seven fields hold
        // their arrays.
        $EnumSwitchMapping$6 = taskNames;
    }
}
