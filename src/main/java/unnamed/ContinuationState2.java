/*
 * Resume frame for the owner's execute: invokeSuspend stores the incoming result and re-enters
 * execute(0, this) with this same frame.
 */
package unnamed;

public final class ContinuationState2 extends BaseContinuation {
    public int label;
    public Object result;
    public int resultState;
    public final SuspendingTask owner;

    public ContinuationState2(SuspendingTask task, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultState and keeps its lower bits.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.execute(0, this);
    }
}
