/*
 * Resumption state for CheckHandler.check: it stores the incoming result, sets the sign bit of
 * labelState, and re-enters check with itself and a null request.
 */
package unnamed;

public final class CheckResultState extends BaseContinuation {
    public CheckRequest request;
    public Object result;
    public int labelState;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return CheckHandler.check(null, this);
    }

    public CheckResultState(final Continuation completion) {
        super(completion);
    }
}
