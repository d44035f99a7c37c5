/*
 * A base for read-only collections: every mutating method throws UnsupportedOperationException,
 * and subclasses supply contains, size, isPartialView and a ReadOnlyIterator. Array conversion,
 * list conversion and serialization all go through toArray(Object[]). That method either copies a
 * subclass's backing array range directly or fills the target through copyInto, which walks
 * unmodifiableIterator. Serialization writes a SerializedArrayHolder of the elements in place of
 * the collection, and readObject refuses direct deserialization.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
    private static final long serialVersionUID = 912559L;
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Direct stream reads are rejected, so instances can only come back through the holder that
     * writeReplace produces.
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object object);

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Empty collections share the single ArrayFrozenList.EMPTY instance; otherwise the elements
     * are copied into a new array sized by toArray and wrapped.
     */
    public FrozenList asImmutableList() {
        if (isEmpty()) {
            FrozenListSupport c = FrozenList.SUPPORT;
            return ArrayFrozenList.EMPTY;
        } else {
            Object[] array = toArray(EMPTY_ARRAY);
            FrozenListSupport c = FrozenList.SUPPORT;
            return FrozenList.fromArray(array.length, array);
        }
    }

    /**
     * Writes elements starting at index i and returns the index after the last one written, e.g.
     * three elements from i = 2 returns 5. dest must have room for all of them.
     */
    public int copyInto(int i, Object[] dest) {
        Iterator it = unmodifiableIterator();
        while (it.hasNext()) {
            dest[i] = it.next();
            i++;
        }
        return i;
    }

    /**
     * Returning null tells toArray there is no backing array to slice, so it falls back to
     * iteration. A subclass that returns an array here must also override internalArrayStart and
     * internalArrayEnd, which throw in this class.
     */
    public Object[] internalArray() {
        return null;
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isPartialView();

    public abstract ReadOnlyIterator unmodifiableIterator();

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        // Per the Spliterator constants, 1296 combines IMMUTABLE (1024), NONNULL (256) and ORDERED
        // (16). Spliterators.spliterator adds SIZED and SUBSIZED from size().
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        other.getClass();
        int size = size();
        // A target that is too small is replaced by a new array of the same runtime type. If a
        // backing array exists, its start..end range is copied and returned at once, without
        // iterating.
        if (other.length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray,
                        internalArrayStart(),
                        internalArrayEnd(), other.getClass());
            } else {
                // Shrinking to length 0 first gives an empty array of the caller's component type,
                // which copyOf then grows to size as a new, null-filled array.
                if (other.length != 0) {
                    other = Arrays.copyOf(other, 0);
                }
                other = Arrays.copyOf(other, size);
            }
        } else if (other.length > size) {
            // As Collection.toArray requires, a larger target gets null just after the last
            // element so the caller can find the end; later slots are left as they were.
            other[size] = null;
        }
        int i = 0;
        // The returned end index is not needed, because the array already holds exactly size
        // elements from index 0.
        copyInto(i, other);
        return other;
    }

    public Object writeReplace() {
        return new SerializedArrayHolder(toArray(EMPTY_ARRAY));
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }
}
