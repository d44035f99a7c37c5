/*
 * Continuation that stores the value it is resumed with and sets the sign bit of label while
 * keeping its lower bits. It then re-enters owner.resume, passing itself.
 */
package unnamed;

public final class SuspendContinuation5 extends d00 {
    public Object result;
    public int label;
    public final Suspendable owner;

    public SuspendContinuation5(Suspendable suspendable2, d00 continuation) {
        super(continuation);
        this.owner = suspendable2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
