/*
 * Captures a handler, a deeplink and a timestamp, and on run passes them to one of four static
 * ActivityHandler calls picked by an action code, so the call can be posted and run later with the
 * values taken now.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustDeeplink;

public final class AdjustDeeplinkRunnable
  implements Runnable
{
  public final int action;
  public final ActivityHandler handler;
  public final AdjustDeeplink deeplink;
  public final long timestamp;
  
  public AdjustDeeplinkRunnable(ActivityHandler handler, AdjustDeeplink deeplink, long timestamp, int action)
  {
    this.action = action;
    this.handler = handler;
    this.deeplink = deeplink;
    this.timestamp = timestamp;
  }
  
  @Override
  public final void run()
  {
    int action = this.action;
    long time = this.timestamp;
    AdjustDeeplink link = this.deeplink;
    ActivityHandler activityHandler = this.handler;
    // Codes 0, 1 and 2 pick I, A and x; any other code falls to X, so an unexpected code still
    // runs X.
    switch (action)
    {
    case 0: 
      ActivityHandler.I(activityHandler, link, time);
      return;
    case 1: 
      ActivityHandler.A(activityHandler, link, time);
      return;
    case 2: 
      ActivityHandler.x(activityHandler, link, time);
      return;
    default: 
      ActivityHandler.X(activityHandler, link, time);
      return;
    }
  }
}
