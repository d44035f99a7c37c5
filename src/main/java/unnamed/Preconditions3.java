package unnamed;

/**
 * Failing checks.
 */
public final class Preconditions3 {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
