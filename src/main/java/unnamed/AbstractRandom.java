/*
 * Abstract random source whose subclasses supply next(), a raw 32-bit draw, and nextBits(n), which
 * yields n random bits; the range methods are built only on these two primitives. The static
 * initializer picks the shared impl once, from PlatformInfo.apiLevel. nextIntInRange and
 * nextLongInRange return a value in [low, high) and throw through CompositeFactory when high is
 * not above low.
 */
package unnamed;

public abstract class AbstractRandom {

    public static final RandomImpl defaultImpl;
    public static final RandomBase impl;

    static {
        defaultImpl = new RandomImpl();
        Integer apiLevel = PlatformInfo.apiLevel;
        // An API level below 34 selects RandomProvider; 34 or above, and also a null level, select
        // DefaultRandomSource.
        impl = (apiLevel != null && apiLevel.intValue() < 34) ? new RandomProvider() : new DefaultRandomSource();
    }

    public AbstractRandom() {
    }

    public AbstractRandom(int i) {
        this();
    }

    public abstract int next();

    public abstract int nextBits(int i);

    public int nextIntInRange(int i, int i2) {
        int iNextInt;
        if (i2 > i) {
            int i3 = i2 - i;
            // A width of exactly 2^31 (low = Integer.MIN_VALUE, high = 0) wraps to MIN_VALUE. It
            // is let through to the power-of-two branch, where nextBits(31) covers 0..2^31-1.
            if (i3 <= 0 && i3 != Integer.MIN_VALUE) {
                // range width overflows int: draw until the value falls inside
                int iNextInt2;
                do {
                    iNextInt2 = next();
                } while (i > iNextInt2 || iNextInt2 >= i2);
                return iNextInt2;
            } else if ((i3 & (-i3)) == i3) {
                iNextInt = nextBits(31 - Integer.numberOfLeadingZeros(i3));
            } else {
                while (true) {
                    // The unsigned shift turns the draw into a non-negative 31-bit value, so %
                    // cannot return a negative remainder.
                    int iNext = next() >>> 1;
                    iNextInt = iNext % i3;
                    // iNext - iNextInt is the start of the width-sized block that holds iNext. If
                    // that block runs past Integer.MAX_VALUE, the sum wraps negative, and the draw
                    // is rejected so that low residues are not favoured.
                    if ((i3 - 1) + (iNext - iNextInt) >= 0) {
                        break;
                    }
                }
            }
            return i + iNextInt;
        }
        CompositeFactory.throwIllegalArgument(NetworkHelper.emptyRangeMessage(i, i2));
        return 0;
    }

    public long nextLong() {
        // The first draw fills the upper 32 bits. The second is added as a sign-extended int
        // rather than masked, so a negative low draw subtracts from the upper half.
        return (((long) next()) << 32) + ((long) next());
    }

    public long nextLongInRange(long j, long j2) {
        long jNextBits;
        if (j2 > j) {
            long j3 = j2 - j;
            if (j3 <= 0) {
                // range width overflows long: draw until the value falls inside
                do {
                    jNextBits = nextLong();
                } while (j > jNextBits || jNextBits >= j2);
                return jNextBits;
            } else if ((j3 & (-j3)) == j3) {
                // With a power-of-two width, either the low half is non-zero (width below 2^32),
                // or the high half is; i2 == 1 means the width is exactly 2^32.
                int i = (int) j3;
                int i2 = (int) (j3 >>> 32);
                if (i != 0) {
                    // The mask keeps the result non-negative even when i is MIN_VALUE (width 2^31)
                    // and nextBits(31) is used.
                    jNextBits = ((long) nextBits(31 - Integer.numberOfLeadingZeros(i))) & 4294967295L;
                } else if (i2 != 1) {
                    // For a width of 2^40, i2 is 256, so nextBits(8) fills bits 32 to 39 and a
                    // masked next() fills the low 32 bits.
                    jNextBits = (((long) nextBits(31 - Integer.numberOfLeadingZeros(i2))) << 32) + (((long) next()) & 4294967295L);
                } else {
                    jNextBits = ((long) next()) & 4294967295L;
                }
            } else {
                long jNextLong;
                do {
                    jNextLong = nextLong() >>> 1;
                    jNextBits = jNextLong % j3;
                } while ((j3 - 1) + (jNextLong - jNextBits) < 0);
            }
            return j + jNextBits;
        }
        CompositeFactory.throwIllegalArgument(NetworkHelper.emptyRangeMessage(j, j2));
        return 0L;
    }

    /**
     * The result is uniform over 0..999.
     */
    public long nextLongBelow1000() {
        return nextLongInRange(0L, 1000L);
    }
}
