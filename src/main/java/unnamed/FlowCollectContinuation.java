/*
 * Holds suspended state for EasPropertiesBuilder.collectFlow; resuming stores the result, sets
 * label's sign bit and calls collectFlow again with null arguments and this continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends BaseContinuation {
    public ValueRef ref;
    public FlowSource source;
    public Object result;
    public int label;

    public FlowCollectContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EasPropertiesBuilder.collectFlow(null, null, this);
    }
}
