/*
 * Base class whose string form is the toString of the object its subclass's delegate returns.
 */
package unnamed;

public abstract class DelegatingValue {
    public abstract Object delegate();

    @Override
    public String toString() {
        return this.delegate().toString();
    }
}
