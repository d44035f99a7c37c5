/*
 * Declares cancelling and a query for whether cancellation has happened.
 */
package unnamed;

public interface Cancellable {
    void cancel();
    boolean isCancelled();
}
