/*
 * A two-mode predicate: mode 0 tests that an Integer is nonzero, and any other mode tests that a
 * File exists; a null argument or one of the wrong type throws.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

public final class ValuePredicate implements Predicate {
    public final int value;

    public ValuePredicate(int i) {
        this.value = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.value) {
            case 0:
                return ((Integer) obj).intValue() != 0;
            default:
                return ((File) obj).exists();
        }
    }
}
