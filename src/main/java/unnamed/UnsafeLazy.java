/*
 * Lazy value that runs its initializer on the first getValue call, caches the result and then
 * drops the initializer. There is no locking, so concurrent first calls can each run the
 * initializer. Serialization writes a SerializedLazyValue holding the computed value, and reading
 * this class directly from a stream is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class UnsafeLazy implements LazyValue2, Serializable {
    public ValueSupplier initializer;
    public Object value;

    private final void readObject(final ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new SerializedLazyValue(this.getValue());
    }

    @Override
    public final Object getValue() {
        Object value = this.value;
        // The UninitializedValue.INSTANCE sentinel marks the uncomputed state, so a null result is
        // cached like any other value and is not recomputed.
        if (value == UninitializedValue.INSTANCE) {
            final ValueSupplier initializer = this.initializer;
            initializer.getClass();
            value = initializer.invoke();
            this.value = value;
            // Dropping the initializer releases whatever it references once the value exists.
            this.initializer = null;
        }
        return value;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UninitializedValue.INSTANCE;
    }

    @Override
    public final String toString() {
        // toString does not trigger computation; an uncomputed value prints a fixed message.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
