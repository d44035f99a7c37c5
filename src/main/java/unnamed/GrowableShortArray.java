package unnamed;

import java.util.Arrays;

public final class GrowableShortArray extends Counter {

    public short[] buffer;
    public int size;

    @Override
    public final int getCount() {
        return this.size;
    }

    // Grows the buffer so it can hold at least the given number of elements.
    @Override
    public final void setCount(int count) {
        // Never shrinks and never changes size. A length-10 buffer grows to 20 for count 12 and to
        // 25 for count 25.
        short[] array = buffer;
        if (array.length < count) {
            this.buffer = Arrays.copyOf(array, Math.max(count, this.buffer.length * 2));
        }
    }

    @Override
    public final Object getItem() {
        return Arrays.copyOf(this.buffer, this.size);
    }
}
