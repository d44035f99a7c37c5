/*
 * Continuation object for ConfigUtils.resumeRequest. On resume it stores the incoming result, sets
 * the sign bit of label, and calls resumeRequest again with itself, so that call can carry on from
 * the saved label and fields.
 */
package unnamed;

public final class ResumeRequestContinuation extends BaseContinuation {
    public FlowEmitter callback;
    public FlowCollector request;
    public int index;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConfigUtils.resumeRequest(null, 0, this);
    }

    public ResumeRequestContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
