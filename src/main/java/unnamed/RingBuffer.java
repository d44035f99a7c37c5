/*
 * Ring of slots tracked by head, size and capacity. Its array field is read as byte rows, longs or
 * cached entries, depending on the method used. readLong advances head and wraps it with a
 * power-of-two mask, and setHead calls trim only when head moves backwards.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class RingBuffer {
    public int capacity;
    public Object array;
    public int size;
    public int head;

    public ByteRow currentBuffer() {
        return ((ByteRow[]) this.array)[this.head];
    }

    /**
     * Builds a scaled, upside-down image: each byte is repeated i times across, each row is
     * repeated i2 times down, and the first source row ends up at the bottom. For example, size 2
     * and i2 2 give four output rows, taken from rows 0, 0, 1, 1 and stored at indices 3, 2, 1, 0.
     */
    public byte[][] toByteArrays(int i, int i2) {
        int i3 = this.size * i2;
        int i4 = this.capacity * i;
        byte[][] bArr = (byte[][]) Array.newInstance(byte.class, i3, i4);
        for (int i5 = 0; i5 < i3; i5++) {
            byte[] bArr2 = ((ByteRow[]) this.array)[i5 / i2].bytes;
            int length = bArr2.length * i;
            byte[] bArr3 = new byte[length];
            for (int i6 = 0; i6 < length; i6++) {
                bArr3[i6] = bArr2[i6 / i];
            }
            int i7 = (i3 - i5) - 1;
            bArr[i7] = bArr3;
        }
        return bArr;
    }

    public long readLong() {
        int i = this.size;
        if (i != 0) {
            long[] jArr = (long[]) this.array;
            int i2 = this.head;
            long j = jArr[i2];
            // The mask wraps correctly only if capacity is a power of two; with capacity 8 and
            // head 7, head becomes 0.
            this.head = (i2 + 1) & (this.capacity - 1);
            this.size = i - 1;
            return j;
        }
        // On an empty buffer Errors.fail is called, and 0 is returned only if that call returns
        // normally.
        Errors.fail();
        return 0L;
    }

    public synchronized void setHead(int i) {
        boolean z = i < this.head;
        this.head = i;
        if (z) {
            trim();
        }
    }

    public synchronized void trim() {
        int max = Math.max(0, io.bidmachine.media3.common.util.x.f(this.head, 65536) - this.size);
        int i = this.capacity;
        if (max >= i) {
            return;
        }
        Arrays.fill((io.bidmachine.media3.exoplayer.upstream.a[]) this.array, max, i, null);
        // trim only ever lowers capacity, and it first clears the slots from the new capacity up
        // to the old one.
        this.capacity = max;
    }
}
