/*
 * Resumption frame for ResultQueue.awaitResult: it records the resumed value, sets label's sign
 * bit and re-enters awaitResult with this frame.
 */
package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {
    public final ResultQueue owner;
    public Object result;
    public int label;

    public SuspendContinuation2(ResultQueue channel, BaseContinuation continuation) {
        super(continuation);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object outcome;
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        outcome = ResultQueue.awaitResult(this.owner, this);
        // The suspended marker passes through unboxed so the caller still sees suspension; any
        // other outcome is wrapped in BoxedResult.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new BoxedResult(outcome);
    }
}
