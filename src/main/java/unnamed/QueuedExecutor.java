/*
 * Executor with two modes: mode 0 wraps each task in ExecutorRunnable and submits it to the given
 * ExecutorService, and mode 1 runs tasks at once when SdkCore is initialized and otherwise queues
 * them in a copy-on-write list. The mode-1 constructor also registers a QueueFlushTask listener
 * with SdkCore.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class QueuedExecutor implements Executor {
    public final int mode;
    public final Object target;

    public QueuedExecutor(ExecutorService executorService) {
        this.mode = 0;
        this.target = executorService;
    }

    public QueuedExecutor() {
        this.mode = 1;
        this.target = new CopyOnWriteArrayList();
        QueueFlushTask listener = new QueueFlushTask(this, 3);
        SdkCore.listeners.add(listener);
    }

    @Override
    public void execute(Runnable runnable) {
        switch (mode) {
            case 0: {
                ((Executor) this.target).execute(new ExecutorRunnable(runnable, 1));
                break;
            }
            default: {
                // A null runnable throws NullPointerException here before it can be queued, so the
                // queue never holds null.
                runnable.getClass();
                if (SdkCore.initialized) {
                    runnable.run();
                } else {
                    ((CopyOnWriteArrayList) this.target).add(runnable);
                }
            }
        }
    }
}
