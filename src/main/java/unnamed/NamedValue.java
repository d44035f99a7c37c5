/*
 * Anything that reports a name through getName.
 */
package unnamed;

public interface NamedValue {
    String getName();
}
