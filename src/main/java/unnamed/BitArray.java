/*
 * Grows a packed, append-only sequence of bits, 32 per int, and reads them back by index. Appends
 * call ensureCapacity before writing, so bits always holds at least size bits; clone, equals and
 * hashCode depend on both bits and size.
 */
package unnamed;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public final void appendBit(boolean z) {
        ensureCapacity(this.size + 1);
        if (z) {
            int[] iArr = this.bits;
            int i = this.size;
            int i2 = i / 32;
            // Bit i lives in word i/32 at bit i&31, low bit first; e.g. bit 37 is bit 5 of
            // bits[1].
            iArr[i2] = (1 << (i & 31)) | iArr[i2];
        }
        this.size++;
    }

    public final void appendBits(int i, int i2) {
        if (i2 < 0 || i2 > 32) {
            Preconditions.failWith("Num bits must be between 0 and 32");
            return;
        }
        ensureCapacity(this.size + i2);
        int i3 = i2;
        while (i3 > 0) {
            // Takes the low i2 bits of i, most significant first: appendBits(6, 3) appends 1, 1,
            // 0.
            appendBit(((i >> (i3 + (-1))) & 1) == 1);
            i3--;
        }
    }

    public final void ensureCapacity(int i) {
        // Grows only to the minimum word count, not geometrically: with one word, asking for 33
        // bits allocates int[2].
        if (i > (this.bits.length << 5)) {
            int[] iArr = new int[(i + 31) / 32];
            System.arraycopy(this.bits, 0, iArr, 0, this.bits.length);
            this.bits = iArr;
        }
    }

    @Override
    public final Object clone() {
        int[] iArr = (int[]) this.bits.clone();
        int i = this.size;
        BitArray bitArray = new BitArray(0);
        bitArray.bits = iArr;
        bitArray.size = i;
        return bitArray;
    }

    public final boolean getBit(int i) {
        // No size check: an index past size but inside capacity reads false, since appends set
        // nothing past size.
        return (this.bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public final int getSizeInBytes() {
        return (this.size + 7) / 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        // Compares whole backing arrays, so the same bits held in arrays of different length are
        // unequal.
        return this.size == bitArray.size && Arrays.equals(this.bits, bitArray.bits);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bits) + this.size * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.size / 8) + this.size + 1);
        for (int i = 0; i < this.size; i++) {
            // A space precedes every 8th bit from bit 0, so 10 set bits print as " XXXXXXXX XX".
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves the fields unset; the caller fills them in (see clone()).
    public BitArray(int i) {
    }
}
