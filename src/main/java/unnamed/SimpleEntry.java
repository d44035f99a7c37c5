/*
 * An immutable key/value pair usable as a Map.Entry. The key and value are fixed at construction,
 * and either may be null. setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;

public final class SimpleEntry extends AbstractEntry implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object key;
    public final Object value;

    public SimpleEntry(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException();
    }
}
