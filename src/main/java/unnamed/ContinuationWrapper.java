/*
 * Pairs a continuation with a replacement context: resumption goes straight to the delegate, while
 * getContext reports the stored context instead of the delegate's own.
 */
package unnamed;

public final class ContinuationWrapper implements Continuation2, CallerFrame {
  public final Continuation2 delegate;
  public final ContextElementSet context;

  public ContinuationWrapper(ContextElementSet context, Continuation2 delegate) {
    this.delegate = delegate;
    this.context = context;
  }

  @Override
  public CallerFrame getCallerFrame() {
    Continuation2 delegate = this.delegate;
    // Returns null when the delegate is not itself a frame, which ends the caller chain here.
    CallerFrame frame = delegate instanceof CallerFrame ? (CallerFrame)delegate : null;
    return frame;
  }

  @Override
  public ContextElementSet getContext() {
    return this.context;
  }

  @Override
  public void resumeWith(Object result) {
    this.delegate.resumeWith(result);
  }
}
