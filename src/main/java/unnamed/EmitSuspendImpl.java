/*
 * Resumes a suspended SizeConstraintsCollector.emit: invokeSuspend saves the result, sets label's
 * sign bit, the flag Kotlin coroutine state machines use to mark a resumed call, and re-enters
 * emit with this frame.
 */
package unnamed;

public final class EmitSuspendImpl extends BaseContinuation {
    public int label;
    public final SizeConstraintsCollector owner;
    public Object result;

    public EmitSuspendImpl(SizeConstraintsCollector sizeConstraintsCollector, Continuation2 continuation2) {
        super(continuation2);
        this.owner = sizeConstraintsCollector;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
