/*
 * Small static helpers that build strings, maps, lists and layout params, or forward formatted
 * messages to the logging and reporting calls of several ad SDKs. The class has no fields, so each
 * helper works only on its arguments. Most log helpers join a prefix and a value through
 * StringBuilder before passing the text with a tag, so a null value appears as the text null.
 * decodeToChars rethrows any failure unchecked through rethrow.
 */
package unnamed;

import android.util.Pair;
import android.widget.RelativeLayout;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class StringUtils2 {
    public static void putPair(HashMap map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
        // The second value is autoboxed to Integer; if both keys are equal, the second put
        // overwrites the first.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static String appendUrl(String path, StringBuilder sb) {
        // Returns the builder's whole contents, including anything appended earlier, not just the
        // URL part.
        sb.append(UMLogUtils.makeUrl(path));
        return sb.toString();
    }

    public static void sendInmobiEvent(String prefix, com.inmobi.media.l1 item, com.inmobi.media.n9 logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(item).toString());
    }

    public static void logMbridge(String prefix, String suffix, String tag) {
        com.mbridge.msdk.foundation.tools.q0.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static int modularOffset(int first, int second, int offset, int modulus) {
        // Java's remainder keeps the sign of the dividend, so with 1, 2, offset 5 and modulus 4
        // the result is (1 + 2 - 5) % 4 = -2, not 2; a modulus of zero throws ArithmeticException.
        return (first + second - offset) % modulus;
    }

    public static int lengthSum(int first, int second, String s) {
        // Example: 3, 4 and "abc" give 3 + 3 + 4 = 10; a null string throws NullPointerException.
        return s.length() + first + second;
    }

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // The rule is added without an anchor view, so only parent-relative verbs apply here.
        layoutParams.addRule(rule);
        return layoutParams;
    }

    public static com.mbridge.msdk.foundation.same.image.b getImageLoader() {
        return com.mbridge.msdk.foundation.same.image.b.a(com.mbridge.msdk.foundation.controller.c.n().d());
    }

    public static com.mbridge.msdk.setting.g getSettingConfig(com.mbridge.msdk.setting.h settings) {
        return settings.d(com.mbridge.msdk.foundation.controller.c.n().b());
    }

    public static String appendLong(long value, String text, StringBuilder sb) {
        // Appends text then the decimal value after any existing contents, so "id=" and 42 add
        // "id=42".
        sb.append(text);
        sb.append(value);
        return sb.toString();
    }

    public static String concatWithInmobi(com.inmobi.media.ci item, String required, String prefix) {
        // Throws NullPointerException when required is null; otherwise the result is only prefix
        // followed by the string form of item.
        required.getClass();
        return new StringBuilder(prefix).append(item).toString();
    }

    public static String prefixWithClassName(String suffix, Number number) {
        // Example: an Integer with suffix "#x" yields "java.lang.Integer#x".
        return number.getClass().getName().concat(suffix);
    }

    public static String appendInterned(String text, String suffix, StringBuilder sb) {
        // Interning returns an equal canonical string, so the appended text matches text itself.
        sb.append(text.intern());
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendInternedString(String text, StringBuilder sb) {
        sb.append(text.intern());
        return sb.toString();
    }

    public static String concatBool(String prefix, boolean z) {
        return new StringBuilder(prefix).append(z).toString();
    }

    public static StringBuilder buildList(String first, String second, String third, String suffix, List list) {
        return new StringBuilder(first).append(second).append(third).append(list).append(suffix);
    }

    public static StringBuilder reportError(Throwable th, com.mbridge.msdk.video.bt.component.a reporter, Object obj, String prefix) {
        // Sends the throwable's message, which may be null, to the reporter first, then returns a
        // fresh builder seeded with prefix for the caller to extend.
        reporter.a(obj, th.getMessage());
        return new StringBuilder(prefix);
    }

    public static HashMap mapOf(String firstKey, String firstValue, String secondKey, String secondValue) {
        // With equal keys the second value wins and the map holds one entry.
        HashMap hashMap = new HashMap();
        hashMap.put(firstKey, firstValue);
        hashMap.put(secondKey, secondValue);
        return hashMap;
    }

    public static List newSyncList() {
        // Single calls are synchronized on the list, but iterating it still needs the caller to
        // synchronize on the returned list.
        return Collections.synchronizedList(new ArrayList());
    }

    public static JSONArray getJsonArray(String key, JSONObject object) {
        // A new empty array is supplied as the fallback argument on each call.
        return JsonUtils.getJSONArray(object, key, new JSONArray());
    }

    public static void logAdnInt(int value, String prefix, String tag) {
        com.adsurge.adn.d.q.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void appendAdFormat(MaxAdFormat format, StringBuilder sb, String suffix) {
        // Appends the label then suffix and returns nothing, so the caller keeps using the same
        // builder.
        sb.append(format.getLabel());
        sb.append(suffix);
    }

    public static void logException(Exception e, StringBuilder sb, String tag) {
        // The message, possibly null, is appended to the caller's builder, which stays changed
        // after the call.
        sb.append(e.getMessage());
        com.mbridge.msdk.foundation.tools.q0.b(tag, sb.toString());
    }

    public static void sendInmobiLog(String prefix, com.inmobi.media.l1 item, com.inmobi.media.n9 logger, String tag) {
        logger.c(tag, new StringBuilder(prefix).append(item).toString());
    }

    public static void sendApplovinEvent(String prefix, String suffix, com.applovin.impl.sdk.o logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static void logAdnMessage(String prefix, String suffix, String tag) {
        com.adsurge.adn.d.q.d(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static void addPair(String first, String second, ArrayList list) {
        list.add(new Pair<>(first, second));
    }

    public static void decodeToChars(String text, String charsetName, char[] dest, int offset, int length) {
        try {
            // Encodes text with the named charset, then reads the bytes as big-endian two-byte
            // chars, the default order of a wrapped ByteBuffer, copying length chars into dest
            // from offset; "AB" in UTF-16BE gives four bytes and two chars A and B, and too few
            // bytes for length chars throws BufferUnderflowException.
            ByteBuffer.wrap(text.getBytes(charsetName)).asCharBuffer().get(dest, offset, length);
        } catch (Throwable thrown) {
            // The throw keyword ends this path so no return is needed after the catch; rethrow
            // itself never returns.
            throw rethrow(thrown);
        }
    }

    public static void sendApplovinAppend(StringBuilder sb, String text, com.applovin.impl.sdk.o logger, String tag) {
        sb.append(text);
        logger.a(tag, sb.toString());
    }

    public static void logMbridgeError(Throwable th, StringBuilder sb, String tag) {
        sb.append(th.getMessage());
        com.mbridge.msdk.foundation.tools.q0.a(tag, sb.toString());
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
