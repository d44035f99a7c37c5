/*
 * Callback that receives the Exception from a failed operation.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception exc);
}
