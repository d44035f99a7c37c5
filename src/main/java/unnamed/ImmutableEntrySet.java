/*
 * Read-only list of an ArrayImmutableMap's entries. Each entry is built on demand from the map's
 * flat key/value array, and the list reports itself as a partial view.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntrySet extends ImmutableList {
    public final ArrayImmutableMap map;

    public ImmutableEntrySet(ArrayImmutableMap map) {
        this.map = map;
    }

    @Override
    public final Object get(int i) {
        ArrayImmutableMap map = this.map;
        MathUtils2.checkElementIndex(i, map.entryCount);
        Object[] keysAndValues = map.keysAndValues;
        // keys and values are stored alternately
        int keyIndex = i * 2;
        // Entry 2 reads slots 4 and 5; a null in either slot throws NullPointerException instead
        // of yielding an entry.
        Object key = keysAndValues[keyIndex];
        Objects.requireNonNull(key);
        Object value = keysAndValues[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return map.entryCount;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
