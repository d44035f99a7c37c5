/*
 * Holds two parallel arrays, items and entries, whose length is fixed at construction. It also
 * holds a count that starts at zero and a reference to the owning set.
 */
package unnamed;

public final class RequestSlots {
    public final ContextElementSet owner;
    public final Object[] items;
    public final SlotEntry[] entries;
    public int count;

    public RequestSlots(int i, ContextElementSet contextElementSet) {
        this.owner = contextElementSet;
        this.items = new Object[i];
        this.entries = new SlotEntry[i];
    }
}
