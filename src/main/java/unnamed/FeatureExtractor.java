/*
 * Turns text into a fixed-length number array: normalizeText trims and collapses whitespace, and
 * encodeToBytes turns the result into 128 slots of UTF-8 byte values. getCacheDir separately finds
 * or creates a fixed directory under an app files directory. Each method returns null without
 * doing any work when ErrorReporter.ignoredClasses contains the class or instance it checks. Each
 * also reports any Throwable to ErrorReporter and returns null, so callers must handle null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FeatureExtractor {
    private static final int BYTES_PER_EXAMPLE = 128;
    public static final FeatureExtractor INSTANCE = new FeatureExtractor();

    public static final File getCacheDir() {
        if (ErrorReporter.ignoredClasses.contains(FeatureExtractor.class)) {
            return null;
        }
        try {
            File cacheDir = new File(com.facebook.r.a().getFilesDir(), "facebook_ml/");
            // Null also results when the directory is absent and mkdirs fails.
            if (cacheDir.exists() || cacheDir.mkdirs()) {
                return cacheDir;
            }
            return null;
        } catch (Throwable th) {
            ErrorReporter.reportError(FeatureExtractor.class, th);
            return null;
        }
    }

    public final String normalizeText(String normalizeable) {
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return null;
        }
        try {
            normalizeable.getClass();
            String validated = normalizeable;
            int length = validated.length() - 1;
            int skipStart = 0;
            boolean isSkippingStart = false;
            while (skipStart <= length) {
                // Characters whose code compares at most 32 count as skippable; the loop first
                // advances skipStart past leading ones, then lowers length past trailing ones.
                boolean shouldSkip = Equality.compare((int) (!isSkippingStart ? validated.charAt(skipStart) : validated.charAt(length)), 32) <= 0;
                if (!isSkippingStart) {
                    if (!shouldSkip) {
                        isSkippingStart = true;
                    } else {
                        skipStart++;
                    }
                } else if (!shouldSkip) {
                    break;
                } else {
                    length--;
                }
            }
            // An empty or all-skippable input gives "" here, which then passes through the split
            // as one empty part.
            String string = validated.subSequence(skipStart, length + 1).toString();
            Pattern compile = Pattern.compile("\\s+");
            compile.getClass();
            string.getClass();
            StringUtils.checkFlags(0);
            Matcher matcher = compile.matcher(string);
            List partList;
            if (!matcher.find()) {
                partList = CollectionUtils.listOf(string.toString());
            } else {
                ArrayList parts = new ArrayList<>(10);
                int start = 0;
                do {
                    parts.add(string.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                parts.add(string.subSequence(start, string.length()).toString());
                partList = parts;
            }
            // Splitting on runs of whitespace and joining with single spaces collapses inner gaps:
            // 'a', a tab, two spaces and 'b' become "a b".
            String join = TextUtils.join(" ", (String[]) ((Collection) partList).toArray(new String[0]));
            join.getClass();
            return join;
        } catch (Throwable th) {
            ErrorReporter.reportError((Object) this, th);
            return null;
        }
    }

    public final int[] encodeToBytes(String encodable) {
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return null;
        }
        try {
            encodable.getClass();
            int[] bytes = new int[BYTES_PER_EXAMPLE];
            String normalizedText = normalizeText(encodable);
            Charset forName = Charset.forName("UTF-8");
            forName.getClass();
            // If normalizeText returned null, this throws and the catch returns null.
            byte[] textBytes = normalizedText.getBytes(forName);
            textBytes.getClass();
            for (int i = 0; i < BYTES_PER_EXAMPLE; i++) {
                if (i < textBytes.length) {
                    // Masks to 0–255 because Java bytes are signed. Texts longer than 128 bytes
                    // are cut, possibly mid-character, and shorter ones are zero-padded, e.g. "ab"
                    // gives 97, 98, then 126 zeros.
                    bytes[i] = textBytes[i] & 0xff;
                } else {
                    bytes[i] = 0;
                }
            }
            return bytes;
        } catch (Throwable th) {
            ErrorReporter.reportError((Object) this, th);
            return null;
        }
    }
}
