/*
 * Holds suspended state for FlowImpl.collect on the flow passed in; resuming stores the result,
 * sets label's sign bit and calls that flow's collect with a null collector and this continuation.
 */
package unnamed;

import java.util.Iterator;

public final class FlowCollectorContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public Emitter collector;
    public Iterator iterator;
    public final FlowImpl flow;

    public FlowCollectorContinuation(FlowImpl flowImpl, Continuation2 continuation2) {
        super(continuation2);
        this.flow = flowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
