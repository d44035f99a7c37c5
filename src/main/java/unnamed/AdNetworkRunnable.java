/*
 * Holds a listener, an event and an action code, and on run makes one of two calls on the listener
 * with that event, so the call can be handed to an executor and happen later.
 */
package unnamed;

public final class AdNetworkRunnable
  implements Runnable
{
  public final int action;
  public final com.adsurge.adn.v.n.a listener;
  public final com.adsurge.adn.k.e event;
  
  public AdNetworkRunnable(com.adsurge.adn.v.n.a listener, com.adsurge.adn.k.e event, int action)
  {
    this.action = action;
    this.listener = listener;
    this.event = event;
  }
  
  @Override
  public final void run()
  {
    int action = this.action;
    com.adsurge.adn.k.e adEvent = this.event;
    com.adsurge.adn.v.n.a adListener = this.listener;
    // Only 0 selects d; every other code, negatives included, selects c.
    switch (action)
    {
    case 0: 
      adListener.d(adEvent);
      return;
    default: 
      adListener.c(adEvent);
      return;
    }
  }
}
