/*
 * Continuation that resumes a waiter on another job's result. When it is cancelled, it takes the
 * cause from that job's state: first a finishing root cause, then an exceptional completion cause,
 * and otherwise the parent's cancellation exception.
 */
package unnamed;

public final class AwaitContinuation extends CancellableContinuationBase {

    public final CoroutineJob job;

    public AwaitContinuation(DelegateContinuation delegate, CoroutineJob coroutineJob) {
        super(1, delegate);
        this.job = coroutineJob;
    }

    @Override
    public final String getDebugName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getCancellationCause(CoroutineJob parent) {
        Object state = this.job.getState();
        if (state instanceof FinishingState) {
            Throwable rootCause = ((FinishingState) state).getRootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : parent.getCancellationException();
    }
}
