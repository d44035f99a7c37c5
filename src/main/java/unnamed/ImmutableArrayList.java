/*
 * Exposes a fixed Object array through IndexedIterator, built with the array length and 0, and
 * returns each element by index.
 */
package unnamed;

public final class ImmutableArrayList extends IndexedIterator {
    /**
     * Shared instance with zero elements.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    public final Object[] elements;

    public ImmutableArrayList(Object[] elements) {
        super(elements.length, 0);
        this.elements = elements;
    }

    @Override
    public final Object elementAt(int i) {
        return this.elements[i];
    }
}
