/*
 * Defers one of two static w1 calls on a captured adapter and string until run.
 */
package unnamed;

public final class ApplovinRunnable
  implements Runnable
{
  public final int action;
  public final com.applovin.impl.w1 adapter;
  public final String id;
  
  public ApplovinRunnable(com.applovin.impl.w1 adapter, String id, int action)
  {
    this.action = action;
    this.adapter = adapter;
    this.id = id;
  }
  
  @Override
  public final void run()
  {
    int action = this.action;
    String value = this.id;
    com.applovin.impl.w1 target = this.adapter;
    // Only 0 picks a; every other code, negative included, picks b.
    switch (action)
    {
    case 0: 
      com.applovin.impl.w1.a(target, value);
      return;
    default: 
      com.applovin.impl.w1.b(target, value);
      return;
    }
  }
}
