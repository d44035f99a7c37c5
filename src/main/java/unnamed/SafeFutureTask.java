/*
 * Runs a task on behalf of a TaskFuture and completes that future with the outcome. The task is
 * either an asynchronous callable that returns a ListenableFuture, or a plain Callable whose value
 * is the result. The mode field chooses between these branches in computeResult, handleSuccess and
 * toPendingString. Both public constructors chain to the private one, which stores the future and
 * executor, and then point outputFuture at that same future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class SafeFutureTask extends InterruptibleJob {
    public final Executor executor;
    // 0: task is an async callable producing a future, 1: task is a plain Callable
    public int mode;
    public final TaskFuture resultFuture;
    public Object task;
    public TaskFuture outputFuture = null;

    /**
     * The caller's executor is kept. delegate.getClass() throws NullPointerException for a null
     * delegate.
     */
    public SafeFutureTask(TaskFuture completionMarker, FutureCallable delegate, Executor listener) {
        this(completionMarker, listener);
        this.mode = 0;
        this.outputFuture = completionMarker;
        delegate.getClass();
        this.task = delegate;
    }

    public SafeFutureTask(TaskFuture completionMarker, Callable callable) {
        // Plain callables always use SameThreadExecutor.
        this(completionMarker, SameThreadExecutor.INSTANCE);
        this.mode = 1;
        this.outputFuture = completionMarker;
        this.task = callable;
    }

    @Override
    public final String toPendingString() {
        switch (this.mode) {
            case 0:
                return this.task.toString();
            default:
                return this.task.toString();
        }
    }

    @Override
    public final void handleFailure(Throwable th) {
        // The future's pendingTask link is dropped before it is completed, in both success and
        // failure paths.
        this.resultFuture.pendingTask = null;
        // An ExecutionException is unwrapped to its cause. A CancellationException cancels the
        // future without interrupting. Anything else becomes the future's exception.
        if (th instanceof ExecutionException) {
            this.resultFuture.setException(((ExecutionException) th).getCause());
        } else if (th instanceof CancellationException) {
            this.resultFuture.cancel(false);
        } else {
            this.resultFuture.setException(th);
        }
    }

    @Override
    public final void handleSuccess(Object obj) {
        this.resultFuture.pendingTask = null;
        switch (this.mode) {
            case 0:
                // In async mode, the output future follows the returned future. Otherwise it takes
                // the value directly.
                this.outputFuture.setFuture((ListenableFuture) obj);
                return;
            default:
                this.outputFuture.set(obj);
                return;
        }
    }

    @Override
    public final boolean isDonePrivate() {
        return this.resultFuture.isDone();
    }

    @Override
    public final Object computeResult() throws Exception {
        switch (this.mode) {
            case 0:
                FutureCallable callable = (FutureCallable) this.task;
                ListenableFuture listenableFuture = callable.call();
                // A null future from the async callable fails here with this message.
                Checks.checkNotNull(listenableFuture, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", callable);
                return listenableFuture;
            default:
                return ((Callable) this.task).call();
        }
    }

    public SafeFutureTask(TaskFuture future, Executor executor) {
        super();
        this.resultFuture = future;
        // getClass() throws NullPointerException for a null executor.
        executor.getClass();
        this.executor = executor;
    }
}
