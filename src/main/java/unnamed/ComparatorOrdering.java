/*
 * Adapts a plain Comparator to the OrderingCompat type. compare, equals, hashCode and toString all
 * delegate to the wrapped comparator, so two wrappers are equal exactly when their comparators are
 * equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering extends OrderingCompat implements Serializable {
    private static final long serialVersionUID = 0;
    public final Comparator comparator;

    public ComparatorOrdering(Comparator comparator) {
        super(0);
        // A null comparator is accepted here, but compare, hashCode and toString then throw
        // NullPointerException.
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        return this.comparator.compare(left, right);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ComparatorOrdering) {
            ComparatorOrdering comparatorOrdering = (ComparatorOrdering) object;
            return this.comparator.equals(comparatorOrdering.comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
