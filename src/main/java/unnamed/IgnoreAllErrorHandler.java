/*
 * Error handler whose childCancelled always returns false; everything else defers to its base
 * class, built with the given context and continuation.
 */
package unnamed;

public final class IgnoreAllErrorHandler extends ErrorHandlerBase {
    @Override
    public final boolean childCancelled(Throwable throwable) {
        return false;
    }

    public IgnoreAllErrorHandler(ContextElementSet context, Continuation2 continuation) {
        super(context, continuation);
    }
}
