package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;

/**
 * Wraps a delegate so it is called at most once per instance; value and flag are transient, so a
 * deserialized copy calls the delegate again.
 */
public final class MemoizingSupplier implements ValueSupplier2, Serializable {
  // The lock that protects all mutable fields.
  public transient Object lock = new Object();

  // The delegate supplier.
  public final ValueSupplier2 delegate;

  // Set to true once the value has been computed.
  public transient volatile boolean initialized;

  // The memoized value; null until initialized.
  public transient Object value;

  public MemoizingSupplier(final ValueSupplier2 delegateSupplier) {
    super();
    this.delegate = Objects.requireNonNull(delegateSupplier);
  }

  /**
   * After deserialization initialized is false and value null, so the next get() recomputes.
   */
  private void readObject(final ObjectInputStream ois) throws IOException, ClassNotFoundException {
    ois.defaultReadObject();
    // The lock is transient, so it has to be recreated after deserialization.
    lock = new Object();
  }

  /**
   * Memoized implementation of supplier.
   *
   * <p>Uses double-checked locking so the delegate is called at most once.</p>
   */
  @Override
  public final Object get() {
    if (!initialized) {
      // Need to acquire the lock.
      synchronized (lock) {
        // Re-checked under the lock because another thread may have computed the value while this
        // one waited.
        if (!initialized) {
          final Object value = delegate.get();
          this.value = value;
          // The volatile flag is written after value, so a thread that sees it true at the
          // unlocked check also sees the value.
          initialized = true;
          return value;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    return Util2.makeToStringBuilder(
    new StringBuilder("Suppliers.memoize("), (initialized ? Util2.makeToStringBuilder(new StringBuilder("<supplier that returned "), value, ">") : delegate), ")");
  }

  private static final long serialVersionUID = 0L;
}
