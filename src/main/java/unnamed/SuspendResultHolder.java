/*
 * Continuation with an empty context that, when resumed, drops its delegate and keeps the resume
 * result in a field for later reading.
 */
package unnamed;

public final class SuspendResultHolder implements Continuation2 {
   public JsonElementReader scope;
   public Continuation2 delegate;
   public Object result;

   @Override
   public final ContextElementSet getContext() {
      return EmptyContext.INSTANCE;
   }

   @Override
   public final void resumeWith(Object result) {
      this.delegate = null;
      this.result = result;
   }
}
