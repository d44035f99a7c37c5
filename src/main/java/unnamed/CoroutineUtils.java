package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The device and app fields the purchase verification sends with each order. The purchase SDK's
 * setup fills them in; until then they are null and left out of the request.
 */
public final class CoroutineUtils {
    public static String packageName;
    public static String appVersion;
    public static String gaid;
    public static String appsflyerId;
    public static String adjustId;
    public static String osVersion;
    public static String model;
    public static String language;
    public static String country;

    private CoroutineUtils() {
    }

    /**
     * The birthday in an 18-digit ID number (digits 7 to 14, yyyyMMdd, China's time), in epoch
     * millis; null when they are no date.
     */
    public static Long getAgeMillis(String idCardNo) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date date = format.parse(idCardNo.substring(6, 14));
            return date != null ? date.getTime() : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The 17th digit of an ID number is even for a woman; null when it is no digit.
     */
    public static Boolean isFemale(String idCardNo) {
        int digit = Character.digit(idCardNo.charAt(16), 10);
        return digit < 0 ? null : digit % 2 == 0;
    }
}
