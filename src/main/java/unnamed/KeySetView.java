/*
 * Presents the keys of a multimap's backing map, whose values are collections, as a set that reads
 * the map directly. Queries, equality and hashing go to the map's own key set. Removal also
 * empties the removed key's collection and lowers the owner's totalSize by its element count.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class KeySetView extends KeySetBase {
    public final CollectionMultimap owner;
    public final Map map;

    public KeySetView(CollectionMultimap owner, Map map) {
        this.owner = owner;
        this.map = Objects.requireNonNull(map);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object object) {
        Collection current = (Collection) this.map.remove(object);
        // Returns true only when the key held a non-empty collection. A key mapped to an empty
        // collection is still removed but reports false, and a missing key leaves totalSize
        // unchanged.
        int size = (current != null) ? current.size() : 0;
        if (current != null) {
            current.clear();
            this.owner.totalSize -= size;
        }
        return size > 0;
    }

    @Override
    public final void clear() {
        // Removes entries one at a time through this view's iterator instead of calling map.clear,
        // so each removal goes through CollectionIterator.remove.
        Iterator iterator = iterator();

        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        // Equal to any object that equals the map's key set, not only to another KeySetView.
        return this == object || this.map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }
}
