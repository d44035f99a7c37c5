/*
 * Single-method test that answers true or false for a given object.
 */
package unnamed;

public interface Predicate2 {
    boolean apply(Object obj);
}
