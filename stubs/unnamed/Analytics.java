/*
 * Stand-in for the TikTok Business SDK's static state (renamed into unnamed by the app's build),
 * which no registry serves: its global config and whether its start finished.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class Analytics {
    public static boolean enableSdk;
    public static String availableVersion;
    public static String domain;
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    public static boolean finishCalled;

    public static boolean isInitialized() {
        return BusinessSdk.sdkInitialized.get();
    }
}
