/*
 * Single-method factory that builds an object from one input value.
 */
package unnamed;

public interface ObjectFactory {
    Object newInstance(Object input);
}
