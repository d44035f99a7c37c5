package unnamed;

/**
 * Adds nothing to Flow. Implementers only supply Flow's members.
 */
public interface ComposedInterface extends Flow {
}
