/*
 * Serialized form of an immutable list: only the element array is written, and readResolve
 * rebuilds the list from it when the list is deserialized.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedArrayHolder implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object[] elements;

    public SerializedArrayHolder(Object[] objArr) {
        this.elements = objArr;
    }

    public Object readResolve() {
        return ImmutableArrayList.fromArray(this.elements);
    }
}
