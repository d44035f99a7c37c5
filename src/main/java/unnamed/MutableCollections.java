/*
 * Static helpers add to or remove from mutable collections and lists, taking elements from
 * iterables, element sequences or arrays. Bulk removals first turn non-collection inputs into
 * lists, and empty inputs skip the removeAll call. Predicate removal uses an iterator, except on
 * random-access lists, which are compacted in place. Most helpers reject null arguments up front
 * through getClass.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;

public abstract class MutableCollections extends CollectionsJvm {
    /**
     * A Collection source goes through a single addAll call; any other iterable is added element
     * by element in iteration order.
     */
    public static void addAllTo(Iterable iterable, Collection destination) {
        destination.getClass();
        iterable.getClass();
        if (iterable instanceof Collection) {
            destination.addAll((Collection) iterable);
        } else {
            for (Object element : iterable) {
                destination.add(element);
            }
        }
    }

    /**
     * Adds each element of the sequence in iteration order, walking it once.
     */
    public static void addAllFromIterator(Collection collection, ElementSequence elements) {
        collection.getClass();
        elements.getClass();
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            collection.add(next);
        }
    }

    public static void addAllFromArray(Collection collection, Object[] elements) {
        collection.getClass();
        elements.getClass();
        // Arrays.asList wraps the array without copying, so addAll reads the array's elements
        // directly.
        List list = Arrays.asList(elements);
        list.getClass();
        collection.addAll(list);
    }

    /**
     * Removes each element whose predicate result equals removeWhen, so passing false removes the
     * non-matches. Returns true if anything was removed. The iterable's iterator must support
     * remove.
     */
    public static final boolean removeMatching(Iterable iterable, Function1 predicate, boolean removeWhen) {
        Iterator it = iterable.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (((Boolean) predicate.invoke(it.next())).booleanValue() == removeWhen) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Removes from elements every item found in iterable. A non-collection iterable is first
     * copied to a list.
     */
    public static void removeAllFromIterable(Iterable iterable, Collection elements) {
        Collection collection;
        elements.getClass();
        iterable.getClass();
        if (iterable instanceof Collection) {
            collection = (Collection) iterable;
        } else {
            collection = CollectionUtils.toList(iterable);
        }
        elements.removeAll(collection);
    }

    /**
     * The sequence is turned into a list once; if it is empty, the removeAll call is skipped.
     */
    public static void removeAllFromSequence(Collection collection, ElementSequence elements) {
        collection.getClass();
        elements.getClass();
        Collection collection2 = (Collection) SequenceOps.toList(elements);
        if (!collection2.isEmpty()) {
            collection.removeAll(collection2);
        }
    }

    public static void removeAllFromArray(Collection collection, Object[] elements) {
        collection.getClass();
        elements.getClass();
        // Empty arrays skip the removeAll call entirely.
        if (!(elements.length == 0)) {
            List list = Arrays.asList(elements);
            list.getClass();
            collection.removeAll(list);
        }
    }

    /**
     * Removes every element the predicate accepts. Random-access lists are compacted in place and
     * then trimmed from the end. Other lists remove through their iterator.
     */
    public static void removeMatchingFromList(List list, Function1 predicate) {
        list.getClass();
        predicate.getClass();
        int i = 0;
        if (!(list instanceof RandomAccess)) {
            // A list carrying MappedMarker but not MutableIterableMarker is rejected with a
            // ClassCastException naming MutableIterable.
            if ((list instanceof MappedMarker) && !(list instanceof MutableIterableMarker)) {
                FeedbackUtil.throwClassCastException(list, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterable iterable;
            try {
                iterable = (Iterable) list;
            } catch (ClassCastException e) {
                Equality.sanitizeStackTrace(e, FeedbackUtil.class.getName());
                throw e;
            }
            removeMatching(iterable, predicate, true);
            return;
        }
        // Compact the kept elements to the front, then cut off the tail
        int lastIndex = list.size() - 1;
        if (lastIndex >= 0) {
            // Example: [1,2,3,4] with an "is even" predicate copies 3 into slot 1, ending with
            // writeIndex 2 and the list [1,3,3,4].
            int writeIndex = 0;
            while (true) {
                Object obj = list.get(i);
                if (!((Boolean) predicate.invoke(obj)).booleanValue()) {
                    if (writeIndex != i) {
                        list.set(writeIndex, obj);
                    }
                    writeIndex++;
                }
                if (i == lastIndex) {
                    break;
                } else {
                    i++;
                }
            }
            // i now holds the count of kept elements; for an empty list it stays 0.
            i = writeIndex;
        }
        if (i < list.size()) {
            // Removes from the end backwards so no removal shifts elements still to be removed.
            // The example drops index 3, then index 2.
            int removeIndex = list.size() - 1;
            if (i > removeIndex) {
                return;
            }
            while (true) {
                list.remove(removeIndex);
                if (removeIndex == i) {
                    return;
                } else {
                    removeIndex--;
                }
            }
        }
    }

    /**
     * Returns null for an empty list instead of throwing; otherwise removes and returns the first
     * element.
     */
    public static Object removeFirstOrNull(List list) {
        list.getClass();
        if (list.isEmpty()) {
            return null;
        }
        return list.remove(0);
    }

    /**
     * An empty list is handed to throwNoSuchElement with the message "List is empty."; otherwise
     * the last element is removed and returned.
     */
    public static Object removeLast(List list) {
        list.getClass();
        if (list.isEmpty()) {
            MultiFunctionAdapter.throwNoSuchElement("List is empty.");
            return null;
        }
        return list.remove(list.size() - 1);
    }
}
