/*
 * Keeps the state ConfigUtils.awaitDelayed saves across a suspension. invokeSuspend stores the
 * incoming result, sets the sign bit of resumeState and calls awaitDelayed again with this object.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {
    public ResultCollector collector;
    public FlowEmitter emitter;
    public long delayMillis;
    public Object result;
    public int resumeState;

    public ResumeContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return ConfigUtils.awaitDelayed(null, 0L, this);
    }
}
