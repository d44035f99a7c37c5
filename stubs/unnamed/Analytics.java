/*
 * Stand-in for the TikTok Business SDK's static state (renamed into unnamed by the app's build),
 * which no registry serves: the running SDK (null until it has started) and its global config.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class Analytics {
    public static BusinessSdk instance;
    public static boolean enableSdk;
    public static String availableVersion;
    public static String domain;
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    public static boolean finishCalled;

    public static boolean isInitialized() {
        return BusinessSdk.sdkInitialized.get();
    }
}
