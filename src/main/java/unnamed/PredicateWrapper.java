/*
 * Predicate that combines its stored parts by kind. Kinds 0 and 1 join two predicates through
 * Predicate.d and Predicate.b, and kind 2 checks a class and a predicate through
 * IntentSanitizer.Builder.e.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate
{
    public final int kind;

    /* Depending on the kind */
    public final Predicate first;
    /**
     * Holds a Predicate for kinds 0 and 1 and a Class for kind 2; test casts it to match.
     */
    public final Object second;

    public PredicateWrapper(final Predicate first, final Predicate second, final int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public PredicateWrapper(final Class cls, final Predicate predicate)
    {
        this.second = cls;
        this.first = predicate;
        this.kind = 2;
    }

    @Override
    public final boolean test(Object t)
    {
        switch (this.kind)
        {
            case 0: {
                return Predicate.d(this.first, (Predicate)this.second, t);
            }
            case 1: {
                return Predicate.b(this.first, (Predicate)this.second, t);
            }
            default: {
                return IntentSanitizer.Builder.e((Class)this.second, this.first, t);
            }
        }
    }
}
