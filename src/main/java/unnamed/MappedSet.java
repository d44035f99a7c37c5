/*
 * Set view that keeps its elements in a delegate set in one form and shows them in another form.
 * Arguments are converted into delegate form with toDelegate, and delegate contents are converted
 * back with fromDelegate. Membership, add and remove calls map their arguments and forward them to
 * the delegate. equals, hashCode and toString first map the delegate's contents back to the shown
 * form. Iteration is handed to a MappingIterator built over this set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class MappedSet implements Set, KotlinCollectionMarker {
    public final Set delegate;
    public final Function1 fromDelegate;
    public final Function1 toDelegate;
    public final int fixedSize;

    public MappedSet(Set set, Function1 function1, Function1 function12) {
        this.delegate = set;
        this.fromDelegate = function1;
        this.toDelegate = function12;
        this.fixedSize = set.size();
    }

    public final boolean add(Object obj) {
        return this.delegate.add(this.toDelegate.invoke(obj));
    }

    public final boolean addAll(Collection collection) {
        return this.delegate.addAll(wrapCollection(collection));
    }

    /**
     * Maps each argument element into delegate form, so that bulk operations compare like with
     * like. The list is presized by CollectionHelpers.collectionSizeOrDefault, which is given a
     * default of 10.
     */
    public final ArrayList wrapCollection(Collection collection) {
        Iterable iterable = (Iterable) collection;
        ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            arrayList.add(this.toDelegate.invoke(item));
        }
        return arrayList;
    }

    public final ArrayList unwrapCollection(Collection collection) {
        Iterable iterable = (Iterable) collection;
        ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            arrayList.add(this.fromDelegate.invoke(item));
        }
        return arrayList;
    }

    public final void clear() {
        this.delegate.clear();
    }

    public final boolean contains(Object obj) {
        return this.delegate.contains(this.toDelegate.invoke(obj));
    }

    public final boolean containsAll(Collection collection) {
        return this.delegate.containsAll(wrapCollection(collection));
    }

    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Set)) {
            return false;
        }
        // Compares in the shown form: the other set must contain every mapped element, and the
        // mapped list must contain every element of the other set.
        Collection collectionUnwrapCollection = unwrapCollection((Collection) this.delegate);
        Set set = (Set) obj;
        return set.containsAll(collectionUnwrapCollection) && collectionUnwrapCollection.containsAll(set);
    }

    public final int hashCode() {
        int hash = 0;
        // Sums element hashes in the shown form, as the Set hashCode contract requires, and counts
        // null as 0.
        for (Object item : unwrapCollection((Collection) this.delegate)) {
            hash += item == null ? 0 : item.hashCode();
        }
        return hash;
    }

    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    public final Iterator iterator() {
        return new MappingIterator(this);
    }

    public final boolean remove(Object obj) {
        return this.delegate.remove(this.toDelegate.invoke(obj));
    }

    public final boolean removeAll(Collection collection) {
        return this.delegate.removeAll((Collection) CollectionUtils.toCollection(wrapCollection(collection)));
    }

    public final boolean retainAll(Collection collection) {
        return this.delegate.retainAll((Collection) CollectionUtils.toCollection(wrapCollection(collection)));
    }

    public final int size() {
        return this.delegate.size();
    }

    public final Object[] toArray(Object[] objArr) {
        return ArrayUtils.collectionToTypedArray(this, objArr);
    }

    public final String toString() {
        return unwrapCollection((Collection) this.delegate).toString();
    }

    public final Object[] toArray() {
        return ArrayUtils.collectionToArray(this);
    }
}
