package unnamed;

/**
 * Process-wide singleton holding one StateStore and a public mutable counter that starts at zero.
 */
public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();
    public final StateStore store = new StateStore();
    public int counter = 0;
}
