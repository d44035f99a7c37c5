package unnamed;

/**
 * Tells whether an optional SDK is linked into the app, by its class name.
 */
public class ClassChecker {
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable th) {
            // ClassNotFoundException, or a linkage error of a partly present SDK.
            return false;
        }
    }
}
