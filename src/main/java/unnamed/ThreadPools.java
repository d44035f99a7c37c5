/*
 * Creates process-wide executors once, when the class loads: a Handler on the main looper and a
 * small background thread pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    public static final Handler mainHandler;
    public static final ThreadPoolExecutor executor;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        ThreadFactoryImpl threadFactory = new ThreadFactoryImpl(1);
        RejectionHandler rejectionHandler = new RejectionHandler();
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(5);
        // The pool has one core thread and at most two threads. A second thread starts only once
        // five tasks are already queued, and any task beyond that goes to RejectionHandler.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS,
                linkedBlockingQueue, threadFactory, rejectionHandler);
        // This lets even the core thread exit after 30 idle seconds, so an idle pool holds no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }
}
