package unnamed;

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
}
