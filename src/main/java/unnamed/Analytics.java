package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared static state that two callers name Analytics:
 * the ad card's config of the card screen to show next (NativeAdCardActivity reads it in onCreate, so it must be
 * set before the activity starts); and, standing in for the TikTok Business SDK's static state, which no registry
 * serves, its global config and whether its start finished.
 */
public final class Analytics {
    public static DialogConfig dialogConfig;

    public static boolean enableSdk;
    public static String availableVersion;
    public static String domain;
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    public static boolean finishCalled;

    public static boolean isInitialized() {
        return BusinessSdk.sdkInitialized.get();
    }
}
