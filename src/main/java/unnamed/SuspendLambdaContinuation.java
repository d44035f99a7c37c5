/*
 * A continuation step that rethrows a failed result and otherwise returns the result unchanged.
 */
package unnamed;

public final class SuspendLambdaContinuation extends BaseContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        AbstractRequestEncoder.throwIfFailure(result);
        return result;
    }

    public SuspendLambdaContinuation(ContextElementSet coroutineContext, Continuation2 completion) {
        super(coroutineContext, completion);
    }
}
