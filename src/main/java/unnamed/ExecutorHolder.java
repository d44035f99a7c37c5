package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the SDK's one single-thread executor for preference writes. Callers create it on first
 * use (one thread, unbounded queue, idle thread exits after 30 seconds) and share it after.
 */
public class ExecutorHolder {
    public static ThreadPoolExecutor executor;
}
