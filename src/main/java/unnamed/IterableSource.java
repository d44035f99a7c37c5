/*
 * Wraps one source object and, on each call, builds an iterator suited to it as chosen by kind: an
 * array, an Iterable, an existing iterator, or a character sequence.
 */
package unnamed;

import java.util.Iterator;

public final class IterableSource implements ResultIterable {
    public final int kind;
    public final Object source;


    public IterableSource(Object o, int i) {
        this.kind = i;
        this.source = o;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            // Any kind other than 0 to 4 treats source as a CharSequence; a kind that doesn't
            // match the source's class fails with ClassCastException.
            default: {
                return new CharSequenceIterator((CharSequence) source);
            }
            case 3: {
                return ConfigSource2.iterate((ComparatorFunction) source);
            }
            case 2: {
                return new SourceIterator(this);
            }
            case 1: {
                return ((Iterable)source).iterator();
            }
            case 0: {
                return ArrayUtils.asIterator((Object[])source);
            }
            case 4: {
                // The stored iterator itself is returned, so repeated calls share one traversal.
                return (Iterator)source;
            }
        }
    }
}
