/*
 * Represents an inclusive range of characters that can be iterated, compared by its bounds and
 * printed as start..end. The stored end comes from a progression helper called with step 1. Any
 * range whose start is after its end counts as empty. Two empty ranges are always equal to each
 * other and hash to -1.
 */
package unnamed;

import java.util.Iterator;

public final class CharRange implements ComparableRange, Iterable, MappedMarker
{
    public final char start;
    public final char endInclusive;
    
    static {
        // empty range: start is after the end
        new CharRange((char)1, (char)0);
    }
    
    public CharRange(final char start, final char endInclusive) {
        this.start = start;
        this.endInclusive = (char)Coroutines.progressionLastElement(start, endInclusive, 1);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof CharRange) {
            if (!this.isEmpty() || !((CharRange)o).isEmpty()) {
                if (this.start != ((CharRange)o).start || this.endInclusive != ((CharRange)o).endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final Comparable getEndInclusive() {
        return this.endInclusive;
    }
    
    @Override
    public final Comparable getStart() {
        return this.start;
    }
    
    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            return -1;
        }
        // For a non-empty range this is 31 times the start plus the end; for example 'a'..'c'
        // gives 97*31+99 = 3106.
        return this.start * '\u001f' + this.endInclusive;
    }
    
    public final boolean isEmpty() {
        return Equality.compare(this.start, this.endInclusive) > 0;
    }
    
    @Override
    public final Iterator iterator() {
        return new CharRangeIterator(this.start, this.endInclusive);
    }
    
    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
