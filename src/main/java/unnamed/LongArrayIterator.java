/*
 * Iterates a long array from index 0 to its end, returning primitive longs.
 */
package unnamed;

public final class LongArrayIterator extends LongIteratorBase {
    public int index;
    public final long[] array;

    @Override
    public final boolean hasNext() {
        return index < array.length;
    }

    @Override
    public final long nextLong() {
        try {
            // index++ has already run when an access past the end throws, so the catch steps index
            // back before reporting NoSuchElement, and hasNext stays false.
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException exception) {
            index--;
            IterationErrors.throwNoSuchElement(exception.getMessage());
            return 0L;
        }
    }

    public LongArrayIterator(long[] array) {
        this.array = array;
    }
}
