/*
 * Flattens RegistryHolder.map, whose values are immutable collections, into one entry per element,
 * pairing each element with its key. For example, {a=[1,2], b=[3]} yields (a,1), (a,2), (b,3).
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

// 两层嵌套的迭代器:依次返回外层映射中每个键与其集合中各元素组成的条目
public final class NestedMapIterator extends zl2 {
    public final zl2 outerIterator = RegistryHolder.map.entrySet().unmodifiableIterator();
    public Object currentKey = null;
    /**
     * Starts empty so that the first next call pulls the first outer entry.
     */
    public zl2 innerIterator = ImmutableArrayList.EMPTY;

    public NestedMapIterator(EntriesView owner) {}

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            this.currentKey = entry.getKey();
            ImmutableCollectionBase immutableCollectionBase = (ImmutableCollectionBase) entry.getValue();
            this.innerIterator = immutableCollectionBase.unmodifiableIterator();
        }
        Object obj = this.currentKey;
        // A null key fails here with NullPointerException.
        Objects.requireNonNull(obj);
        Object next = this.innerIterator.next();
        return new SimpleEntry(obj, next);
    }
}
