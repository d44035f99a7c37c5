package unnamed;

import java.io.Serializable;

/**
 * Declares the contract of a serializable optional holder: presence check, value or null, a
 * transform taking a ValueSupplier2, and subclass-defined equality and hashing.
 */
public abstract class OptionalValue implements Serializable {
    private static final long serialVersionUID = 0;

    public abstract Object get();

    @Override // java.lang.Object
    public abstract boolean equals(Object obj);

    @Override // java.lang.Object
    public abstract int hashCode();

    public abstract boolean isPresent();

    public abstract Object transform(ValueSupplier2 valueSupplier2);

    public abstract Object orNull();
}
