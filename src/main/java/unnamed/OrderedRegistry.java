/*
 * Keeps, for one key and session source, a list of sink-and-block entries in the order addEntry
 * receives them, next to a DependencyFactory built with 3.
 */
package unnamed;

import java.util.ArrayList;

public final class OrderedRegistry {
    public final SessionHolder source;
    public final Object key;
    public final ArrayList<OrderedEntry> entries;
    public final DependencyFactory buffer;

    public OrderedRegistry(ScopeOwner owner, SessionHolder source, Object key) {
        // owner and key are only null-checked here, and owner is not kept.
        owner.getClass();
        key.getClass();
        this.source = source;
        this.key = key;
        this.entries = new ArrayList<>();
        this.buffer = new DependencyFactory(3);
    }

    public final void addEntry(Sink sink, SuspendLambdaBase2 block) {
        OrderedEntry entry = new OrderedEntry(sink, block);
        this.entries.add(entry);
    }
}
