/*
 * Map entry that views one key of a CompactMap and caches that key's slot in the map's parallel
 * key and value arrays. The cached slot is checked again before each array read or write, because
 * the map may have moved or removed entries since the view was made. Once the map exposes a
 * delegate Map, reads and writes go to that map instead of the arrays.
 */
package unnamed;

import java.util.Map;

public final class MapEntryView extends BaseMapEntry {
    public final Object key;
    public final CompactMap map;
    public int index;

    public MapEntryView(CompactMap map, int index) {
        super(0);
        this.map = map;
        Object marker = CompactMap.MARKER;
        this.key = map.keyArray()[index];
        this.index = index;
    }

    // Looks the key up again when the cached index no longer points at it.
    public final void refreshIndex() {
        int current = this.index;
        Object key = this.key;
        CompactMap owner = this.map;
        // The index checks come first and short-circuit, so the key array is never read at -1 or
        // past size. A -1 from indexOf is treated by the callers as the key being gone.
        if (current == -1 || current >= owner.size() || !FeedbackUtil.areEqual(key, owner.keyArray()[this.index])) {
            Object marker = CompactMap.MARKER;
            current = owner.indexOf(key);
            this.index = current;
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactMap owner = this.map;
        Map delegate = owner.delegate();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        this.refreshIndex();
        int index = this.index;
        // If the key has been removed, the entry reads as null instead of failing.
        return index == -1 ? null : owner.valueArray()[index];
    }

    @Override
    public final Object setValue(Object obj) {
        CompactMap owner = this.map;
        Map delegate = owner.delegate();
        Object key = this.key;
        if (delegate != null) {
            Object putValue = delegate.put(key, obj);
            return putValue;
        }
        this.refreshIndex();
        int index = this.index;
        // If the key has been removed, setValue inserts it again through put and reports no
        // previous value.
        if (index == -1) {
            owner.put(key, obj);
            return null;
        }
        Object putVal = owner.valueArray()[index];
        index = this.index;
        owner.valueArray()[index] = obj;
        return putVal;
    }
}
