/*
 * Runs tasks on a shared thread pool in ThreadPoolHolder that is built on first use, with an
 * inline path for some caller threads and for the case where there is no holder.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
    public static final ThreadPoolHolder executorHolder = new ThreadPoolHolder();
    public static final ExecutorHolder dispatcher = new ExecutorHolder();

    /**
     * Tasks from threads whose names start with IxtafenSdk run inline instead of being queued to
     * the pool.
     */
    public static void execute(Runnable runnable) {
        ThreadPoolHolder threadPoolHolder = executorHolder;
        if (threadPoolHolder != null) {
            if (ThreadPoolHolder.executor == null) {
                int iMax = Math.max(ThreadPoolHolder.maxPoolSize, 4);
                // Four core threads and at least four maximum, more if maxPoolSize is larger; idle
                // threads end after 3 seconds, and up to 128 tasks can wait in the queue.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(4, iMax, 3L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(128), new NamedThreadFactory2("Run"));
                ThreadPoolHolder.executor = threadPoolExecutor;
                // Letting core threads time out too means an idle pool drops to zero threads.
                threadPoolExecutor.allowCoreThreadTimeOut(true);
            }
            String string = Thread.currentThread().getName();
            if (string.startsWith("IxtafenSdk")) {
                runnable.run();
                return;
            } else {
                ThreadPoolHolder.executor.execute(runnable);
                return;
            }
        }
        // Without a holder the task runs on the calling thread.
        runnable.run();
    }
}
