package unnamed;

/**
 * The key of a TStatePool entry and the state held for it.
 */
public class StateEntry {
    public final Object key;
    public final TState state;

    public StateEntry(Object key, TState state) {
        this.key = key;
        this.state = state;
    }
}
