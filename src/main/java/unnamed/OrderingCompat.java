/*
 * Comparator base type: from returns an existing OrderingCompat unchanged or wraps any other
 * comparator, and reverse wraps this one in ReverseOrdering.
 */
package unnamed;

import java.util.Comparator;

public abstract class OrderingCompat implements Comparator {

    public OrderingCompat() {
    }

    public static OrderingCompat from(Comparator comparator) {
        return (comparator instanceof OrderingCompat) ? (OrderingCompat) comparator
                : new ComparatorOrdering(comparator);
    }

    public OrderingCompat reverse() {
        return new ReverseOrdering(this);
    }

    public OrderingCompat(int i) {
    }
}
