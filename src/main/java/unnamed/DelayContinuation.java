package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelayContinuation extends BaseContinuation {
    public StateRef pendingTarget;
    public Object result;
    public CollectorScope pendingScope;
    public int label;
    public CollectorScope scope;
    public long timeMillis;
    public Function1 block;

    public DelayContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    /**
     * Stores the resumed value, sets the top bit of label and re-enters readFromChannel with only
     * this continuation.
     */
    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NetworkHelper.readFromChannel(null, null, 0L, this);
    }
}
