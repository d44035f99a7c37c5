/*
 * Resumption frame for ConfigUtils.execute: it stores the resumed value, sets label's sign bit and
 * re-enters execute with this frame.
 */
package unnamed;

public final class CoroutineState extends BaseContinuation {
    public int index;
    public int label;
    public StateCollector state;
    public Object result;

    public CoroutineState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ConfigUtils.execute(null, 0, this);
    }
}
