package unnamed;

/**
 * Builds a log message on demand, so IxtafenLog calls get only while debug output is on.
 */
public interface MessageSupplier {
    String get();
}
