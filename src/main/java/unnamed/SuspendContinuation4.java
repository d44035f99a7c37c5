package unnamed;

/**
 * Continuation frame for HttpClient.send. Resuming stores the result, sets the sign bit of
 * stateBits, re-enters send with this frame, and then reports suspension.
 */
public final class SuspendContinuation4 extends BaseContinuation {
    public Object scope;
    public int stateBits;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        HttpClient.send(null, null, null, this);
        return CoroutineState.COROUTINE_SUSPENDED;
    }

    public SuspendContinuation4(Continuation2 continuation2) {
        super(continuation2);
    }
}
