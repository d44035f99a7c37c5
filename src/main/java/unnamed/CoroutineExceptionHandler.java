/*
 * Context element whose handler receives an exception together with the context it arose in.
 */
package unnamed;

public interface CoroutineExceptionHandler extends ContextElement {
    void handleException(ContextElementSet context, Throwable exception);
}
