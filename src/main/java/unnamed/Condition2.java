package unnamed;

/**
 * Condition that reports whether it is active and whether it matches a SizeMode.
 */
public interface Condition2 {
    boolean isActive();

    boolean matches(SizeMode mode);
}
