/*
 * Abstract unchecked failure type that adds no members of its own besides its serialization
 * identifier.
 */
package unnamed;

public abstract class AbstractFailure extends RuntimeFailure {
    private static final long serialVersionUID = -7041884104854048950L;
}
