package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the SDK's shared background pool, which BackgroundExecutor creates on first use with at
 * most maxPoolSize threads (but never fewer than 4).
 */
public class ThreadPoolHolder {
    public static ThreadPoolExecutor executor;
    public static final int maxPoolSize = Runtime.getRuntime().availableProcessors();
}
