package unnamed;

import java.util.Locale;

/**
 * Colour text for the policy HTML.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * The colour's RGB part as CSS hex text, e.g. 4013373 gives "#3D3D3D" and -1 gives "#FFFFFF".
     */
    public static String colorToString(int color) {
        return String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }
}
