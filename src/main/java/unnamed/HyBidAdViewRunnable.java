/*
 * Wraps one of two static HyBidAdView calls on a captured view in a Runnable.
 */
package unnamed;

import net.pubnative.lite.sdk.views.HyBidAdView;

public final class HyBidAdViewRunnable
  implements Runnable
{
  public final int action;
  public final HyBidAdView adView;
  
  public HyBidAdViewRunnable(HyBidAdView adView, int action)
  {
    this.action = action;
    this.adView = adView;
  }
  
  @Override
  public final void run()
  {
    int action = this.action;
    HyBidAdView view = this.adView;
    // Only 0 selects b; any other code selects a.
    switch (action)
    {
    case 0: 
      HyBidAdView.b(view);
      return;
    default: 
      HyBidAdView.a(view);
      return;
    }
  }
}
