package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the SDK's one single-thread executor for preference writes, shared by all its callers.
 */
public class ExecutorHolder {
    public static ThreadPoolExecutor executor;

    /**
     * Creates the executor on first use, under this class's lock so that two threads can't make
     * two writers: one thread and an unbounded queue, so queued writes run one at a time in
     * submission order. The idle thread exits after 30 seconds; as the queue is unbounded,
     * CallerRunsPolicy applies only after shutdown.
     */
    public static synchronized ThreadPoolExecutor get() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new NamedThreadFactory2("RunSingle"), new ThreadPoolExecutor.CallerRunsPolicy());
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }
}
