/*
 * A read-only view over a shared array that reads every second slot from offset: index i reads
 * elements[offset + 2i], so offset 1 and length 3 read slots 1, 3 and 5. A null slot throws on
 * access.
 */
package unnamed;

import java.util.Objects;

public final class ObjectArrayList extends ImmutableListBase {

  public final transient Object[] elements;
  public final transient int offset;
  @Override
  public final int size() {
    return this.length;
  }

  public final transient int length;

  @Override
  public final Object get(int index) {
    MathUtils2.checkIndex(index, this.length);
    Object element = this.elements[index * 2 + this.offset];
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public Object writeReplace() {
    return super.writeReplace();
  }

  public ObjectArrayList(Object[] elements, int offset, int length) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

}
