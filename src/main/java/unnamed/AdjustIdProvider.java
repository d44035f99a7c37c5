package unnamed;

/**
 * Reads Adjust's device id through reflection, so it works with whichever Adjust version is present.
 */
public final class AdjustIdProvider {

    private AdjustIdProvider() {
    }

    public static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Adjust's synchronous getAdid() (v4), or null where it is missing or fails.
     */
    public static String getAdid() {
        try {
            return (String) Class.forName("com.adjust.sdk.Adjust").getMethod("getAdid").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
