package unnamed;

/**
 * What a dialog type keeps across its fragment's recreation (its listeners and callbacks), in
 * numbered slots.
 */
public final class FragmentState {
    public final Object[] entries;

    public FragmentState(int size) {
        this.entries = new Object[size];
    }
}
