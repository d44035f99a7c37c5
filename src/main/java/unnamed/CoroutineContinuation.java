/*
 * Resumption object for a suspending call: invokeSuspend saves the result, sets the sign bit of
 * label, and calls SuspendingTask.run again with itself.
 */
package unnamed;

public final class CoroutineContinuation extends BaseContinuation {
    public Object result;
    public int label;

    public CoroutineContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        SuspendingTask.run(null, null, null, this);
        return Unit.INSTANCE;
    }
}
