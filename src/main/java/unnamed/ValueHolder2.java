/*
 * Interface that extends ComposedInterface with a single accessor returning a value.
 */
package unnamed;

public interface ValueHolder2 extends ComposedInterface {
    Object getValue();
}
