/*
 * Continuation frame that stores the resumed result and re-enters the flow's collect call with
 * itself.
 */
package unnamed;

public final class CollectSuspendImpl extends BaseContinuation {

    public int label;
    public FlowState state;
    public Object result;

    public final FlowOperator flow;

    public CollectSuspendImpl(FlowOperator flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its other bits before collect is called with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
