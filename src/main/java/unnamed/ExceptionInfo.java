/*
 * Immutable value describing an exception: its type, reason, frames, a nested cause and an
 * overflow count, with field-by-field equality, hashing and a readable string form.
 */
package unnamed;

import java.util.List;

public final class ExceptionInfo extends ErrorInfo {

  public final String type;

  public final String reason;

  public final List frames;

  public final ErrorInfo causedBy;

  public final int overflowCount;

  public ExceptionInfo(String type, String reason, List frames, ErrorInfo causedBy, int overflowCount) {
    super();
    this.type = type;
    this.reason = reason;
    this.frames = frames;
    this.causedBy = causedBy;
    this.overflowCount = overflowCount;
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ErrorInfo)) return false;
    ExceptionInfo that = (ExceptionInfo) o;
    // reason and causedBy may be null and are compared null-safely, while type and frames are
    // dereferenced directly.
    return this.type.equals(that.type)
    && (this.reason == null ? that.reason == null : this.reason.equals(that.reason))
    && this.frames.equals(that.frames)
    && (this.causedBy == null ? that.causedBy == null : this.causedBy.equals(that.causedBy))
    && this.overflowCount == that.overflowCount;
  }

  @Override public int hashCode() {
    int hashCode = 1;
    // Each field is folded in by multiplying the running hash by 1000003 and XOR-ing in the
    // field's hash; a null reason or causedBy adds 0, so instances that are equal by equals get
    // the same value.
    hashCode *= 1000003;
    hashCode ^= type.hashCode();
    hashCode *= 1000003;
    hashCode ^= (reason == null) ? 0 : reason.hashCode();
    hashCode *= 1000003;
    hashCode ^= frames.hashCode();
    hashCode *= 1000003;
    hashCode ^= (causedBy == null) ? 0 : causedBy.hashCode();
    hashCode *= 1000003;
    hashCode ^= overflowCount;
    return hashCode;
  }

  @Override public String toString() {
    return "Exception{"
    + "type=" + type
    + ", reason=" + reason
    + ", frames=" + frames
    + ", causedBy=" + causedBy
    + ", overflowCount=" + overflowCount
    + "}";
  }
}
