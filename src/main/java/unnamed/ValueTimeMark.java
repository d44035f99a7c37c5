/*
 * Time mark holding a raw monotonic clock reading. a measures the time elapsed since a reading,
 * compareTo orders two marks by the saturated difference of their readings, and equals and
 * hashCode use the reading alone.
 */
package unnamed;

public final class ValueTimeMark implements ElapsedTimeMark, Comparable {
    public final long reading;

    public ValueTimeMark(long reading) {
        this.reading = reading;
    }

    // Time elapsed from the given reading until now; infinite readings give an infinite result.
    public static long a(long reading) {
        long now = MonotonicClock.read();
        // The test matches exactly Long.MAX_VALUE (MAX−1, OR 1, gives MAX) and Long.MIN_VALUE
        // (MIN−1 wraps to MAX), the two readings treated as infinite.
        if ((1L | reading - 1L) == Long.MAX_VALUE) {
            return DurationMath.negate(SaturatedMath.infinityOfSign(reading));
        }
        return SaturatedMath.originsDiff(now, reading);
    }

    @Override
    public final int compareTo(Object other) {
        ValueTimeMark mark = (ValueTimeMark) other;
        long otherReading = mark.reading;
        int clockToken = MonotonicClock.token;
        long ownReading = this.reading;
        long difference;
        // If the other reading is infinite, equal readings compare as 0 and otherwise its negated
        // infinity decides; an infinite own reading decides by its own sign; two finite readings
        // use originsDiff.
        if ((otherReading - 1L | 1L) == Long.MAX_VALUE) {
            if (ownReading == otherReading) {
                int durationToken = DurationMath.token;
                difference = 0L;
            } else {
                difference = DurationMath.negate(SaturatedMath.infinityOfSign(otherReading));
            }
        } else {
            difference = (ownReading - 1L | 1L) == Long.MAX_VALUE
                    ? SaturatedMath.infinityOfSign(ownReading)
                    : SaturatedMath.originsDiff(ownReading, otherReading);
        }
        // The order is the sign of the difference compared with zero.
        return DurationMath.compare(difference, 0L);
    }

    @Override
    public final boolean equals(Object other) {
        // Marks are equal only when their readings match, which agrees with hashCode through
        // Long.hashCode.
        if (other instanceof ValueTimeMark) {
            long otherReading = ((ValueTimeMark) other).reading;
            if (this.reading == otherReading) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.reading);
    }

    @Override
    public final String toString() {
        return "ValueTimeMark(reading=" + this.reading + ")";
    }
}
