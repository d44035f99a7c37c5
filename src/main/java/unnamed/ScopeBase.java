/*
 * Abstract subclass of ScopeCore that adds no members of its own.
 */
package unnamed;

public abstract class ScopeBase extends ScopeCore {
}
