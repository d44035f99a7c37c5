package unnamed;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Colour text for the policy HTML; the ad card config's texts by locale.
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

    /**
     * The value for the locale in an object keyed by language: the locale's tag ("zh-TW"), else its
     * language ("zh"), else "en"; null when none is there.
     */
    public static Object pickLocalized(Locale locale, JSONObject values) {
        for (String key : new String[] {locale.toLanguageTag(), locale.getLanguage(), "en"}) {
            if (values.has(key)) {
                return values.opt(key);
            }
        }
        return null;
    }
}
