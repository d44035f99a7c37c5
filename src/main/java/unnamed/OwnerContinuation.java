package unnamed;

/**
 * Continuation state for owner.execute; pendingOwner, result and label hold values across
 * suspension.
 */
public final class OwnerContinuation extends BaseContinuation {
    public SuspendingTask pendingOwner;
    public final SuspendingTask owner;
    public Object result;
    public int label;

    public OwnerContinuation(SuspendingTask owner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering owner.execute with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
