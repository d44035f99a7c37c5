/*
 * Pools PoolEntry objects that each hold a list of int arrays. create gives an entry with an empty
 * list, and recycle passes every array in the list to IntArrayCache and then clears the list so
 * the entry can be reused.
 */
package unnamed;

import java.util.ArrayList;

public final class IntArrayPool extends ObjectPool {

  @Override
  public final Object recycle(Object object) {
    PoolEntry intEntry = (PoolEntry)object;
    ArrayList list = intEntry.arrays;
    int size = list.size();
    int i = 0;
    while (i < size) {
      Object item = list.get(i);
      i++;
      IntArrayCache.INSTANCE.put((int[])item);
    }
    list.clear();
    return intEntry;
  }

  @Override
  public final Object create() {
    PoolEntry intEntry = new PoolEntry();
    intEntry.arrays = new ArrayList<>();
    return intEntry;
  }

  public IntArrayPool(int i) {
    super(i);
  }
}
