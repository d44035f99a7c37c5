/*
 * Builds a static collection of provider factories once at class load, here a single
 * DefaultProviderFactory, and turns any failure while building it into ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry
{
  public static final Collection providers;
  
  static
  {
    Iterator iterator;
    try
    {
      iterator = Arrays.asList(new ProviderFactory[] { new DefaultProviderFactory() }).iterator();
    }
    catch (Throwable e)
    {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
    // The iterator is drained into a list so providers can be iterated more than once.
    providers = (Collection)ProviderUtils.toList(ProviderUtils.asSequence(iterator));
  }
}
