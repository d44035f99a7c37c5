/*
 * Collects key-value pairs in one flat array, each key followed directly by its value, then passes
 * the array and pair count to RegistryHolder.create. put grows the array through
 * ArrayUtils.expandedCapacity when needed, and putAll sizes it once from the set's size before
 * adding each entry.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class MapBuilder
{
  /**
   * Entry i fills slots 2i and 2i+1; after three puts size is 3 and slots 0 to 5 are in use.
   */
  public Object[] keysAndValues;
  public int size;
  public ErrorHolder error;
  
  public MapBuilder(int capacity)
  {
    this.keysAndValues = new Object[capacity * 2];
    this.size = 0;
  }
  
  /**
   * With checkErrors set, a recorded error is thrown both before and after create, which receives
   * this builder; without it, build returns whatever create produces.
   */
  public final RegistryHolder build(boolean checkErrors)
  {
    if ((checkErrors) && (error != null)) {
      throw error.toException();
    }
    RegistryHolder holder = RegistryHolder.create(size, keysAndValues, this);
    if ((checkErrors) && (error != null)) {
      throw error.toException();
    }
    return holder;
  }
  
  public final void put(Object key, Object value)
  {
    // Room is needed for size+1 pairs, so size 4 needs 10 slots. The array grows before
    // checkEntry, so if checkEntry throws, the array may be larger but size is unchanged.
    int required = (size + 1) * 2;
    Object[] entries = keysAndValues;
    if (required > entries.length) {
      keysAndValues = Arrays.copyOf(entries, ArrayUtils.expandedCapacity(entries.length, required));
    }
    Equality.checkEntry(key, value);
    entries = keysAndValues;
    int count = size;
    int offset = count * 2;
    entries[offset] = key;
    entries[(offset + 1)] = value;
    size = count + 1;
  }
  
  public final void putAll(Set entries)
  {
    if ((entries instanceof Collection))
    {
      // Sizing for the current pairs plus the set's count means the loop below does not trigger
      // repeated growth.
      int total = size + ((Collection)entries).size();
      int required = total * 2;
      Object[] array = keysAndValues;
      int length = array.length;
      if (required > length)
      {
        required = ArrayUtils.expandedCapacity(length, required);
        keysAndValues = Arrays.copyOf(array, required);
      }
    }
    for (Map.Entry entry : (Set<Map.Entry>)entries)
    {
      put(entry.getKey(), entry.getValue());
    }
  }
}
