/*
 * Serializes an assignment list by writing its inner collection as one keyed object, and the
 * shared instance keeps no state.
 */
package unnamed;

import java.io.IOException;

/**
 * Encodes the assignments list.
 */
public final class AssignmentsEncoder implements ExtendedListener {
  public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

  public static final FieldKey ASSIGNMENTS_KEY =
      FieldKey.of("assignments");

  @Override
  public final void encode(final Object _obj, final Object _data) throws IOException {
    final AssignmentList obj = (AssignmentList) _obj;
    final ValueWriter data = (ValueWriter) _data;
    // The object must be the implementation class, because the field is read from that class
    // directly.
    data.writeObject(ASSIGNMENTS_KEY, ((AssignmentListImpl) obj).assignments);
  }
}
