/*
 * Registers LinearLayout's inspectable properties with a PropertyMapper. Each helper maps one
 * property name to an attribute id and returns the int property id that the caller later uses to
 * read the value. Most helpers use fixed android.R.attr ids, while the two divider helpers take
 * the id from the caller.
 */
package unnamed;

import android.view.Window;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class LinearLayoutPropertyMapping {
    public static int mapGravityProperty(PropertyMapper mapper) {
        return mapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapWeightSumProperty(PropertyMapper mapper) {
        return mapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapBaselineAlignedProperty(PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapDividerProperty(PropertyMapper mapper, int outdocumentedResourceId) {
        return mapper.mapObject("divider", outdocumentedResourceId);
    }

    /**
     * The IntFunction turns each orientation int into the name shown in the inspector.
     */
    public static int mapOrientationProperty(PropertyMapper mapper, IntFunction intToStringFunction) {
        return mapper.mapIntEnum("orientation", android.R.attr.orientation, intToStringFunction);
    }

    public static void disableStatusBarContrast(Window window) {
        // Window.setStatusBarContrastEnforced exists from API 29, so callers must check the SDK
        // level before calling this.
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapBaselineAlignedChildIndexProperty(PropertyMapper mapper) {
        return mapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapDividerPaddingProperty(PropertyMapper mapper, int dividerPadding) {
        return mapper.mapInt("dividerPadding", dividerPadding);
    }
}
