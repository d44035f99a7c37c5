/*
 * Closed integer range over first..last that is empty when first exceeds last; equality and
 * hashing treat every empty range as one value, and step plays no part in either.
 */
package unnamed;

public final class IntRange extends IntStepRange implements ComparableRange {
    public static final IntRange EMPTY;

    static {
        // First 1 exceeds last 0, so isEmpty holds.
        EMPTY = new IntRange(1, 0, 1);
    }

    public final boolean contains(final int n) {
        return this.first <= n && n <= this.last;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, e.g. 5..2 equals 1..0; an
            // empty range never equals a non-empty one.
            if (this.isEmpty()) {
                if (((IntRange)o).isEmpty()) {
                    return true;
                }
            }
            else {
                final IntStepRange g = (IntRange)o;
                if (this.first == g.first && this.last == g.last) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.last;
    }

    @Override
    public final Comparable getStart() {
        return this.first;
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            // One fixed value for all empty ranges keeps hashCode consistent with equals.
            return -1;
        }
        // e.g. 2..5 hashes to 2*31+5 = 67.
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.first);
        sb.append("..");
        sb.append(this.last);
        return sb.toString();
    }

    public IntRange(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
