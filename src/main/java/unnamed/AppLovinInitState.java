package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Whether AppLovin has finished its start (InitHandler sets it), and the one task that waits for
 * that: it runs right after, once.
 */
public final class AppLovinInitState {
    public static volatile boolean initialized;
    public static volatile Function0 pendingCallback;
}
