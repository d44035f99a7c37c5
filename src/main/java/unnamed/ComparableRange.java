/*
 * Exposes the start and the inclusive end of a range as Comparable values.
 */
package unnamed;

public interface ComparableRange {
    Comparable getEndInclusive();
    Comparable getStart();
}
