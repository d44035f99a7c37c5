/*
 * Completion node that, when fired, reads the job's current state and resumes the target with the
 * job and that state; it reports itself as not started.
 */
package unnamed;

public final class ResumeHandler extends CompletionNode {
    public final StatefulJob continuation;
    public final ResumeTarget resumer;

    public ResumeHandler(final StatefulJob continuation, final ResumeTarget resumer) {
        super();
        this.continuation = continuation;
        this.resumer = resumer;
    }

    @Override
    public final void invoke(final Throwable t) {
        final Object state = this.continuation.getState();
        Object result = state;
        // Exceptional completions pass through unchanged; any other state is unboxed first.
        if (!(state instanceof CompletedExceptionally)) {
            result = RangeErrorFactory.unboxState(state);
        }
        this.resumer.resume(this.continuation, result);
    }

    @Override
    public final boolean isStarted() {
        return false;
    }
}
