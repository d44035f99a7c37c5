/*
 * Single-method interface that returns a value of type T on demand.
 */
package unnamed;

public interface ValueProvider<T> {

   T provide();
}
