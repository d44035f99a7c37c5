/*
 * Holds a thrown exception as a plain value, so a result can be a normal object or a Failure that
 * throwOnFailure rethrows. Equality and hashing follow the wrapped exception.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {

  public final Throwable exception;

  public Failure(Throwable exception) {
    this.exception = exception;
  }

  @Override
  public final boolean equals(Object object) {
    return object instanceof Failure && Equality.areEqual(this.exception, ((Failure)object).exception);
  }
  
  @Override
  public final int hashCode() {
    return this.exception.hashCode();
  }

  @Override
  public final String toString() {
    return "Failure(" + this.exception + ")";
  }

}
