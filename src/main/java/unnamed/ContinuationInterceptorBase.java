/*
 * A context element that wraps continuations and is told when a wrapper is released.
 */
package unnamed;

public interface ContinuationInterceptorBase extends ContextElement {

  Continuation2 interceptContinuation(Continuation2 continuation2);

  void releaseInterceptedContinuation(Continuation2 continuation2);

}
