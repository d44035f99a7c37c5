/*
 * MultiValueMap variant whose only addition is the RandomAccess marker, which tells list
 * algorithms that indexed access is fast.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrapper
  extends MultiValueMap
  implements RandomAccess
{
  public RandomAccessWrapper(MultimapHolder holder, Object key, List values, MultiValueMap ancestor)
  {
    super(holder, key, values, ancestor);
  }
}
