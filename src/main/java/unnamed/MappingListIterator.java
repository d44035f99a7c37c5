/*
 * Read-only list iterator view that passes each element from the backing iterator through the
 * owning mapped list's function. Index queries come straight from the backing iterator, and add
 * and set always throw.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends ListIteratorBase implements ListIterator {
    /**
     * 0 selects MappedSequentialList's function and any other value selects
     * MappedRandomAccessList's. The list must be of the matching class, or transform fails with a
     * ClassCastException.
     */
    public final int mode;
    public final AbstractList list;
    
    public MappingListIterator(final AbstractList list, final ListIterator listIterator, final int mode) {
        super(listIterator);
        this.mode = mode;
        this.list = list;
    }
    
    @Override
    public final Object transform(Object apply) {
        switch (mode) {
            case 0: {
                apply = ((MappedSequentialList)list).function.apply(apply);
                break;
            }
            default: {
                apply = ((MappedRandomAccessList)list).function.apply(apply);
                break;
            }
        }
        return apply;
    }
    
    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean hasPrevious() {
        return ((ListIterator)this.backing).hasPrevious();
    }
    
    @Override
    public final int nextIndex() {
        return ((ListIterator)this.backing).nextIndex();
    }
    
    @Override
    public final Object previous() {
        // The backing element is mapped before it is returned, and the position moves exactly as
        // the backing iterator's does.
        return this.transform(((ListIterator)this.backing).previous());
    }
    
    @Override
    public final int previousIndex() {
        return ((ListIterator)this.backing).previousIndex();
    }
    
    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
