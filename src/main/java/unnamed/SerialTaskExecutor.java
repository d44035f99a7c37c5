/*
 * Runs submitted async actions one after another. Each submission atomically replaces the tail
 * future with a new SettableResult and attaches its own TaskFuture to the previous tail, so its
 * task runs on the caller's executor only after the predecessor completes. The caller receives a
 * wrapper from FutureUtils.nonCancellationPropagating, and one MultiTaskRunnable listens on both
 * the wrapper and the task future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialTaskExecutor {
    public final AtomicReference currentFuture;
    public ResultCallback2 taskQueue;

    public SerialTaskExecutor() {
        // The chain starts from ImmediateFuture.NULL_FUTURE, so the first task's predecessor is
        // already in place.
        currentFuture = new AtomicReference(ImmediateFuture.NULL_FUTURE);
        taskQueue = new ResultCallback2(10);
    }

    public final ListenableFuture submitTask(AsyncAction action, Executor executor) {
        // Both arguments are null-checked up front through getClass.
        action.getClass();
        executor.getClass();
        NonReentrantExecutor runOnce = new NonReentrantExecutor(RunState.NOT_RUN);
        runOnce.delegate = executor;
        runOnce.sequencer = this;
        OptionHelperImpl runnable = new OptionHelperImpl(13, runOnce, action);
        SettableResult next = new SettableResult();
        // getAndSet gives concurrent submitters distinct predecessors, so all tasks form a single
        // chain.
        ListenableFuture future = (ListenableFuture) currentFuture.getAndSet(next);
        TaskFuture inputFuture = new TaskFuture();
        inputFuture.task = new TaskRunner(inputFuture, runnable);
        // The task is triggered through runOnce, which delegates to the given executor once the
        // previous tail finishes.
        future.addListener(inputFuture, runOnce);
        ListenableFuture nonCancellationPropagating = FutureUtils.nonCancellationPropagating(inputFuture);
        MultiTaskRunnable watchForCancellation = new MultiTaskRunnable(inputFuture, next, future, nonCancellationPropagating, runOnce, 2);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        // Registered with DirectExecutor on both futures, so the watcher runs on whichever thread
        // completes or cancels them.
        nonCancellationPropagating.addListener(watchForCancellation, directExecutor);
        inputFuture.addListener(watchForCancellation, directExecutor);
        return nonCancellationPropagating;
    }
}
