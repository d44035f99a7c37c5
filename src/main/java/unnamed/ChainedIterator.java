/*
 * Walks every element of every collection in RegistryStore.registries, one collection after
 * another, without copying anything. When the current iterator runs out, next() moves to the
 * following collection's read-only iterator.
 */
package unnamed;

public final class ChainedIterator extends ReadOnlyIterator {

    public final ReadOnlyIterator groups = ((ReadOnlyList) RegistryStore.registries.values()).listIterator(0);

    public ReadOnlyIterator current = EmptyIterators.EMPTY;

    public ChainedIterator(ContainsPredicate binder) {
    }

    @Override
    public final boolean hasNext() {
        return this.current.hasNext() || this.groups.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.current.hasNext()) {
            this.current = ((ReadOnlyCollection) this.groups.next()).readOnlyIterator();
        }
        return this.current.next();
    }
}
