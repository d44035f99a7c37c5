/*
 * Two-outcome callback: one call delivers a result on success, the other an Exception on failure.
 */
package unnamed;

public abstract interface ResultCallback
{
  public abstract void onSuccess(Object result);
  
  public abstract void onError(Exception error);
}
