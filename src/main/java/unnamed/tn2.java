/*
 * Immutable 128-bit value held as two longs. Ordering compares the high halves as unsigned
 * numbers, then the low halves the same way. Java serialization writes a LongPairId in its place,
 * and reading a tn2 directly is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class tn2 implements Comparable, Serializable {
    public static final tn2 d = new tn2(0L, 0L);
    public final long mostSigBits;
    public final long leastSigBits;

    public tn2(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    /**
     * Direct deserialization always throws, so an instance can come back only through the object
     * written by writeReplace.
     */
    private void readObject(ObjectInputStream ois) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private Object writeReplace() {
        LongPairId proxy = new LongPairId();
        proxy.mostSigBits = mostSigBits;
        proxy.leastSigBits = leastSigBits;
        return proxy;
    }

    @Override
    public int compareTo(Object obj) {
        tn2 other = (tn2) obj;
        // Throws NullPointerException when compared with null.
        other.getClass();
        long otherMost = other.mostSigBits;
        long otherLeast = other.leastSigBits;
        if (this.mostSigBits == otherMost) {
            // XOR with Long.MIN_VALUE flips the sign bit, so the signed comparison orders values
            // as unsigned. For example, 0x8000000000000000 becomes 0 while 1 becomes
            // Long.MIN_VALUE + 1, so the first compares greater, as it would unsigned.
            return Long.compare(this.leastSigBits ^ Long.MIN_VALUE, otherLeast ^ Long.MIN_VALUE);
        }
        return Long.compare(this.mostSigBits ^ Long.MIN_VALUE, otherMost ^ Long.MIN_VALUE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof tn2)) {
            return false;
        }
        tn2 that = (tn2) other;
        return this.mostSigBits == that.mostSigBits && this.leastSigBits == that.leastSigBits;
    }

    @Override
    public int hashCode() {
        // Folds both halves into one long before hashing. Equal objects get equal hashes, and
        // swapping the two halves gives the same hash.
        return Long.hashCode(this.mostSigBits ^ this.leastSigBits);
    }

    @Override
    public String toString() {
        byte[] ascii = new byte[36];
        HexWriter.writeHex(this.mostSigBits, 0, 0, 4, ascii);
        // 45 is the ASCII hyphen. Placed at indices 8, 13, 18 and 23 of the 36-byte buffer, the
        // hyphens split it into groups of 8, 4, 4, 4 and 12 characters, and HexWriter.writeHex
        // fills the groups.
        ascii[8] = (byte) 45;
        HexWriter.writeHex(this.mostSigBits, 9, 4, 6, ascii);
        ascii[13] = (byte) 45;
        HexWriter.writeHex(this.mostSigBits, 14, 6, 8, ascii);
        ascii[18] = (byte) 45;
        HexWriter.writeHex(this.leastSigBits, 19, 0, 2, ascii);
        ascii[23] = (byte) 45;
        HexWriter.writeHex(this.leastSigBits, 24, 2, 8, ascii);
        return StringReplacer.fromAscii(ascii);
    }
}
