package unnamed;

import java.util.Comparator;

/**
 * Abstract base for chained comparisons: each compare method returns another CompareResult so
 * calls can be strung together, and getSign reports the outcome.
 */
public abstract class CompareResult {
    /**
     * EQUAL belongs to a different subclass than LESS and GREATER, which are fixed results
     * carrying signs -1 and 1.
     */
    public static final ActiveCompareResult EQUAL = new ActiveCompareResult();
    public static final FixedCompareResult LESS = new FixedCompareResult(-1);
    public static final FixedCompareResult GREATER = new FixedCompareResult(1);

    public abstract CompareResult compareBooleans(boolean z, boolean z2);

    public abstract CompareResult compareBooleansReversed(boolean z, boolean z2);

    public abstract CompareResult compareInts(int i, int i2);

    public abstract CompareResult compareLongs(long j, long j2);

    public abstract CompareResult compareWith(Object obj, Object obj2, Comparator comparator);

    public abstract int getSign();
}
