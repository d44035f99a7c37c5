/*
 * Subtype of RemoteListener that adds no methods of its own.
 */
package unnamed;

public interface ExtendedListener extends RemoteListener {
}
