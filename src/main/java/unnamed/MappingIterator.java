/*
 * Iterates the delegate of a MappedSet or a MappedCollection and applies that source's function to
 * each element as it is returned. The constructor used sets kind: 0 for a set and 1 for a
 * collection.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, CollectionMarker
{
    /**
     * Fixed by the constructor; next and remove cast source according to it.
     */
    public final int kind;
    public final Object source;
    public final Iterator inner;

    public MappingIterator(MappedSet set) {
        this.kind = 0;
        this.source = set;
        this.inner = set.delegate.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.inner.hasNext();
            default:
                return this.inner.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // Set mode applies unwrapper to each element; collection mode applies transform
                // instead.
                return ((MappedSet)this.source).unwrapper.invoke(this.inner.next());
            default:
                return ((MappedCollection)this.source).transform.invoke(this.inner.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                this.inner.remove();
                return;
            }
            default: {
                // Collection mode is read-only, so remove always throws; set mode removes from the
                // delegate through the inner iterator.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    public MappingIterator(MappedCollection collection) {
        this.kind = 1;
        this.source = collection;
        this.inner = collection.delegate.iterator();
    }
}
