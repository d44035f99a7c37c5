/*
 * Collects submitted commands in one queue, guarded by the queue's own monitor, and hands a single
 * shared runner object to the delegate executor. The state field (starting at 1) and runCount are
 * shared with that runner and are read under the queue lock. While state is 3 or 4, new commands
 * are only queued and the delegate is not called. Otherwise each command is wrapped in an
 * ExecutorRunnable, state is set to 2 and the runner is submitted.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {
    public static final LazyLogger logger = new LazyLogger(SequentialExecutor.class);

    public final Executor delegate;

    public final ArrayDeque queue = new ArrayDeque<>();

    public int state = 1;

    public long runCount = 0L;

    public final TaskRunnable runner = new TaskRunnable(this, 9);

    public SequentialExecutor(Executor delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
    }

    @Override
    public final void execute(Runnable command) {
        command.getClass();
        final ExecutorRunnable task2;
        final long oldRunCount;
        // state, runCount and the queue are read and changed only while holding this lock.
        synchronized (queue) {
            int state = this.state;
            if (state == 4 || state == 3) {
                queue.add(command);
                return;
            }
            // runCount is saved so that the check after submission can tell whether the runner has
            // run since.
            oldRunCount = this.runCount;
            task2 = new ExecutorRunnable(command, 3);
            queue.add(task2);
            this.state = 2;
        }
        try {
            delegate.execute(runner);
        } catch (Throwable t) {
            ArrayDeque arrayDeque = queue;
            synchronized (arrayDeque) {
                boolean rejected;
                int i = this.state;
                int i2;
                // The task counts as removed only if no worker has started draining the queue yet
                if (!(i == 1 || i == 2)
                        || !queue.removeLastOccurrence(task2)) {
                    i2 = 0;
                } else {
                    i2 = 1;
                }
                // A RejectedExecutionException is swallowed only when the wrapper could not be
                // taken back. Every other failure, and a rejection whose wrapper was removed, is
                // rethrown to the caller.
                rejected = t instanceof RejectedExecutionException;
                if (rejected && i2 == 0) {
                    return;
                }
                throw t;
            }
        }
        if (state == 2) {
            synchronized (queue) {
                // If no run has been counted since submission and state is still 2, the state
                // moves to 3, so later submissions are only queued.
                if (runCount == oldRunCount
                        && state == 2) {
                    state = 3;
                }
            }
        }
    }
}
