/*
 * Continuation that resumes a FlowCollector's suspended emit call by storing the resumed result
 * and re-entering emit with itself.
 */
package unnamed;

public final class EmitContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public EmitContinuation(FlowCollector flowCollector, Continuation2 continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
