package unnamed;

/**
 * Passes the resumed value to throwIfFailure and then returns it unchanged.
 */
public final class SuspendResume extends SuspendLambdaBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        AbstractRequestEncoder.throwIfFailure(obj);
        return obj;
    }

    public SuspendResume(Continuation2 continuation) {
        super(continuation);
    }
}
