/*
 * One iterator class serves three multimap views, chosen by mode: 0 walks the key-to-collection
 * entries of a GroupedMap, 1 walks the keys of a KeySetView, and 2 walks the values of one
 * MultiValueMap collection. Removals in every mode keep the shared sizeHolder total in step. In
 * mode 2, each hasNext and next first refreshes the owner and signals concurrent modification if
 * its collection has been replaced.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator implements Iterator {
    public final int mode;
    public final Object owner;
    public final Iterator delegate;
    /**
     * Holds the last collection in mode 0, the last entry in mode 1 and the captured collection in
     * mode 2; null means next must be called before remove.
     */
    public Object current;

    public CollectionIterator(MultiValueMap multiValueMap) {
        this.mode = 2;
        this.owner = multiValueMap;
        Collection collection = multiValueMap.collection;
        this.current = collection;
        this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    // Fails when the backing collection was replaced since this iterator was created
    public void checkConsistency() {
        MultiValueMap multiValueMap = (MultiValueMap) this.owner;
        multiValueMap.refresh();
        if (multiValueMap.collection == (Collection) this.current) {
            return;
        }
        ModificationChecks.onConcurrentModification();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                checkConsistency();
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                Map.Entry entry = (Map.Entry) this.delegate.next();
                // Remembers the key's value collection so remove can subtract its size and clear
                // it.
                this.current = (Collection) entry.getValue();
                return ((GroupedMap) this.owner).wrapCollection(entry);
            }
            case 1: {
                Map.Entry entry = (Map.Entry) this.delegate.next();
                this.current = entry;
                return entry.getKey();
            }
            default:
                checkConsistency();
                return this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                Preconditions2.checkState((Collection) this.current != null, "no calls to next() since the last call to remove()");
                this.delegate.remove();
                MultimapHolder multimapHolder = ((GroupedMap) this.owner).sizeHolder;
                // Example: removing a key that has 3 values lowers the total by 3, and clearing
                // the collection empties it for anything else that holds a reference to it.
                int size = ((Collection) this.current).size();
                multimapHolder.size -= size;
                ((Collection) this.current).clear();
                this.current = null;
                return;
            }
            case 1: {
                Preconditions2.checkState((Map.Entry) this.current != null, "no calls to next() since the last call to remove()");
                // The value collection is read from the entry before removal, so its size and
                // contents can still be dropped afterwards.
                Collection collection = (Collection) ((Map.Entry) this.current).getValue();
                this.delegate.remove();
                MultimapHolder multimapHolder = ((KeySetView) this.owner).sizeHolder;
                int size = collection.size();
                multimapHolder.size -= size;
                collection.clear();
                this.current = null;
                return;
            }
            default: {
                // Removing one value lowers the total by exactly one; unlike modes 0 and 1, there
                // is no check that next came first.
                this.delegate.remove();
                MultiValueMap multiValueMap = (MultiValueMap) this.owner;
                multiValueMap.sizeHolder.size--;
                multiValueMap.removeIfEmpty();
                return;
            }
        }
    }

    /**
     * Wraps a ListIterator supplied by the caller but still captures the owner's collection for
     * the consistency check.
     */
    public CollectionIterator(MultiValueMap multiValueMap, ListIterator listIterator) {
        this.mode = 2;
        this.owner = multiValueMap;
        this.current = multiValueMap.collection;
        this.delegate = listIterator;
    }

    /**
     * current starts null, so calling remove before next fails the state check.
     */
    public CollectionIterator(KeySetView keySetView, Iterator iterator) {
        this.mode = 1;
        this.delegate = iterator;
        this.owner = keySetView;
    }

    /**
     * Iterates the owner's map entries directly; current is null until the first next.
     */
    public CollectionIterator(GroupedMap groupedMap) {
        this.mode = 0;
        this.owner = groupedMap;
        this.delegate = groupedMap.map.entrySet().iterator();
    }
}
