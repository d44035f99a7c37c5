/*
 * Callback contract with a value transform, a call that takes a continuation, and a boolean
 * recovery check for a Throwable.
 */
package unnamed;

public abstract interface SuspendHandler
{
  public abstract Object transform(Object value);
  
  public abstract Object invokeWith(Continuation2 continuation, Object value);
  
  public abstract boolean recover(Throwable cause);
}
