/*
 * Abstract subtype of ResourceHolder that adds no members of its own.
 */
package unnamed;

public abstract class AbstractResourceHolder extends ResourceHolder {
}
