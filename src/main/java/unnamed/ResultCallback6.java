/*
 * Callback reporting either a Throwable failure or an Object success result.
 */
package unnamed;

public interface ResultCallback6
{
    void onFailure(final Throwable p0);
    
    void onSuccess(final Object p0);
}
