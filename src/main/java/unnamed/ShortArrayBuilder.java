/*
 * Collects short samples in a growable array, with size counting the filled slots; getItem returns
 * a ShortArrayHolder over a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends Counter {
    public short[] samples;
    public int size;

    @Override
    public final Object getItem() {
        int count = this.size;
        short[] copy = Arrays.copyOf(this.samples, count);
        return new ShortArrayHolder(copy);
    }

    @Override
    public final void setCount(int capacity) {
        short[] current = this.samples;
        // Growth at least doubles: a length of 8 asked for capacity 10 grows to 16, while capacity
        // 20 grows to 20; size is left untouched.
        if (current.length < capacity) {
            int length = current.length * 2;
            if (capacity < length) {
                capacity = length;
            }
            this.samples = Arrays.copyOf(this.samples, capacity);
        }
    }

    @Override
    public final int getCount() {
        return this.size;
    }
}
