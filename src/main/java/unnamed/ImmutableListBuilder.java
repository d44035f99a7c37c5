/*
 * Collects elements through the base class's append methods and builds an immutable sequence whose
 * representation depends on how many elements were added. Null elements and null iterables are
 * rejected when they are added.
 */
package unnamed;

import java.util.Objects;

public class ImmutableListBuilder extends ArrayBuilderBase {
    @Override
    public ArrayBuilderBase addElement(Object obj) {
        return add(obj);
    }

    public ImmutableListBuilder add(Object obj) {
        // Calling getClass throws NullPointerException for null, so a null element is rejected
        // before anything is appended.
        obj.getClass();
        append(obj);
        return this;
    }

    public ImmutableListBuilder addAll(Iterable iterable) {
        iterable.getClass();
        appendAll(iterable);
        return this;
    }

    public ImmutableListBuilder(int capacity) {
        super(capacity);
    }

    public ImmutableSequence build() {
        int count = this.count;
        // A count of 0 returns the shared EMPTY constant, 1 returns a SingletonSequence, and
        // larger counts go through fromArray. For example, add(x) followed by build() yields
        // SingletonSequence(x).
        if (count != 0) {
            Object[] elements = this.elements;
            if (count != 1) {
                ImmutableSequence list = ImmutableSequence.fromArray(count, elements);
                this.count = list.size();
                this.shared = true;
                return list;
            }
            Object obj = elements[0];
            Objects.requireNonNull(obj);
            int flags = ImmutableSequence.flags;
            return new SingletonSequence(obj);
        }
        int flags = ImmutableSequence.flags;
        return ArraySequence.EMPTY;
    }
}
