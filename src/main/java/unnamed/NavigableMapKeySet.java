/*
 * Navigable key view over a multimap's NavigableMap. Each lookup delegates to the backing map's
 * matching key method. Each range or descending view wraps the corresponding map view in a new
 * NavigableMapKeySet that shares the same multimap. pollFirst and pollLast remove through an
 * iterator's remove rather than touching the map directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableMapKeySet extends SortedKeySet implements NavigableSet {
    public final MapBasedMultimap multimap;

    public NavigableMapKeySet(MapBasedMultimap multimap, NavigableMap navigableMap) {
        super(multimap, navigableMap);
        this.multimap = multimap;
    }

    @Override
    public final NavigableSet descendingSet() {
        // Gives keys in reverse order, still tied to the same multimap.
        NavigableMap navigableMap = backingMap().descendingMap();
        return new NavigableMapKeySet(this.multimap, navigableMap);
    }

    @Override
    public final Iterator descendingIterator() {
        return ((KeySet) descendingSet()).iterator();
    }

    @Override
    public final Object floor(Object obj) {
        return backingMap().floorKey(obj);
    }

    @Override
    public final Object higher(Object obj) {
        return backingMap().higherKey(obj);
    }

    @Override
    public final Object lower(Object obj) {
        return backingMap().lowerKey(obj);
    }

    @Override
    public final Object pollFirst() {
        // Returns null on an empty set instead of throwing. Otherwise the ascending iterator
        // yields the smallest key, which is then removed through that iterator.
        KeySetIterator keySetIterator = (KeySetIterator) iterator();
        if (!keySetIterator.hasNext()) {
            return null;
        }
        Object next = keySetIterator.next();
        keySetIterator.remove();
        return next;
    }

    @Override
    public final Object pollLast() {
        // Mirrors pollFirst over the descending view, so the largest key is returned and removed.
        Iterator it = descendingIterator();
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        it.remove();
        return next;
    }

    @Override
    public final SortedSet headSet(Object obj) {
        // The one-argument forms keep the SortedSet defaults: headSet excludes the bound, tailSet
        // includes it, and subSet includes the lower bound and excludes the upper.
        return headSet(obj, false);
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return tailSet(obj, true);
    }

    @Override
    public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        NavigableMap navigableMap = backingMap().subMap(fromElement, fromInclusive, toElement, toInclusive);
        return new NavigableMapKeySet(this.multimap, navigableMap);
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        NavigableMap navigableMap = backingMap().headMap(obj, z);
        return new NavigableMapKeySet(this.multimap, navigableMap);
    }

    @Override
    public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
        NavigableMap navigableMap = backingMap().tailMap(fromElement, inclusive);
        return new NavigableMapKeySet(this.multimap, navigableMap);
    }

    @Override
    public final Object ceiling(Object obj) {
        NavigableMap backingMap = backingMap();
        return backingMap.ceilingKey(obj);
    }

    @Override
    public final NavigableMap backingMap() {
        // Every view built here hands a NavigableMap to the constructor, so this cast holds as
        // long as this.map is that map.
        return (NavigableMap) ((SortedMap) this.map);
    }
}
