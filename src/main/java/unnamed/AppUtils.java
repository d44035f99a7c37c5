package unnamed;

import java.util.Locale;

/**
 * Small helpers for numbered states and tags.
 */
public final class AppUtils {
    /**
     * A 1-based number (a level or state as the SDK numbers them) as a 0-based one: 1 gives 0.
     */
    public static int toZeroBased(int value) {
        return value - 1;
    }

    /**
     * The tag in upper case by the rules of locale (the second locale is the one it was given in).
     */
    public static String localize(Locale locale, String tag, Locale sourceLocale) {
        return tag.toUpperCase(locale);
    }

    /**
     * The states numbered 1 to size, in order: 4 gives {1, 2, 3, 4}.
     */
    public static int[] newIntArray(int size) {
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * The number followed by the text: 4 and "" give "4".
     */
    public static String concatIntString(int value, String text) {
        return value + text;
    }
}
