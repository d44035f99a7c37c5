/*
 * Adapts a char test to the object predicate by unboxing each Character argument.
 */
package unnamed;

public abstract class CharPredicate implements Predicate2 {
    public abstract boolean matches(char ch);

    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }
}
