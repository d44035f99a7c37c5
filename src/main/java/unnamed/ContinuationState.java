/*
 * Resumption state for ConfigUtils.fetchSuspend: it stores the result, sets the sign bit of
 * labelState, and re-enters fetchSuspend with itself and two null arguments.
 */
package unnamed;

public final class ContinuationState extends BaseContinuation {
    public Object owner;
    public ContinuationOwner value;
    public long offset;
    public Object result;
    public int labelState;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return ConfigUtils.fetchSuspend(null, null, this);
    }

    public ContinuationState(final Continuation completion) {
        super(completion);
    }
}
