/*
 * Static helpers wrapping single Android platform calls. Some register inspection properties on a
 * PropertyMapper under fixed names and return the mapper's int ids, and one builds the inspector's
 * uninitialized-map exception. Another opts a view out of force dark, and the rest return
 * BlendMode constants as their enum ordinals. No method keeps or shares state. These are API 29
 * platform classes.
 */
package unnamed;

import android.graphics.BlendMode;
import android.view.View;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public abstract class BlendModeUtils {
    /**
     * Returns the id the mapper assigns to the int property, which is the handle used later when
     * reading values for that property.
     */
    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", i);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * Tint mode and tint are mapped as object properties, so their ids come from mapObject rather
     * than mapInt.
     */
    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTintMode", i);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTint", i);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTintMode", i);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTint", i);
    }

    /**
     * With false, the system's automatic dark theming is not applied to this view.
     */
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * The ordinal is the constant's position in the platform enum declaration, so these ints only
     * match against ordinals of that same BlendMode enum.
     */
    public static int blendModeSaturation() {
        return BlendMode.SATURATION.ordinal();
    }

    public static int blendModeDstAtop() {
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int blendModeXor() {
        return BlendMode.XOR.ordinal();
    }

    public static int blendModeHue() {
        return BlendMode.HUE.ordinal();
    }

    public static int blendModeSrcOut() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int blendModeSrcIn() {
        return BlendMode.SRC_IN.ordinal();
    }

    public static int blendModeLuminosity() {
        return BlendMode.LUMINOSITY.ordinal();
    }

    public static int blendModeColor() {
        return BlendMode.COLOR.ordinal();
    }

    public static int blendModeDst() {
        return BlendMode.DST.ordinal();
    }

    public static int blendModeSrcAtop() {
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static int blendModePlus() {
        return BlendMode.PLUS.ordinal();
    }

    public static int blendModeSrcOver() {
        return BlendMode.SRC_OVER.ordinal();
    }

    public static int blendModeDstOut() {
        return BlendMode.DST_OUT.ordinal();
    }

    public static int blendModeDstIn() {
        return BlendMode.DST_IN.ordinal();
    }
}
