package unnamed;

/**
 * Keeps the resume value and the step label, then re-enters the owner with itself.
 */
public final class SuspendContinuation extends BaseContinuation {
    public int label;
    public final SuspendOwner owner;
    public Object result;

    public SuspendContinuation(SuspendOwner suspendOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so that execute can read it.
        this.result = obj;
        // flag the label so the owner knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
