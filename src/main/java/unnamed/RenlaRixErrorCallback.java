/*
 * Adapts the SDK's AdErrorCallback by forwarding each error and its config to a static handler on
 * one of four ad classes. The class is chosen by the type code given at construction, and the
 * stored target is cast to it.
 */
package unnamed;

import com.renlarix.sdk.AdError;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.RenlaRixInterstitialAd;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.renlarix.sdk.config.ObservableConfig;
import com.renlarix.sdk.utils.AdErrorCallback;

public final class RenlaRixErrorCallback implements AdErrorCallback {
  public final int callbackType;
  public final Object target;

  public RenlaRixErrorCallback(Object obj, int i) {
    this.callbackType = i;
    this.target = obj;
  }

  @Override
  public final void onError(AdError adError, ObservableConfig observableConfig) {
    int type = this.callbackType;
    Object obj = this.target;
    // 0 is banner, 1 interstitial and 2 omni; any other value is treated as rewarded. The target
    // must be an instance of the matching class, or the cast throws ClassCastException.
    switch (type) {
      case 0:
        RenlaRixBannerAd.f((RenlaRixBannerAd) obj, adError, observableConfig);
        return;
      case 1:
        RenlaRixInterstitialAd.b((RenlaRixInterstitialAd) obj, adError, observableConfig);
        return;
      case 2:
        RenlaRixOmniAd.h((RenlaRixOmniAd) obj, adError, observableConfig);
        return;
      default:
        RenlaRixRewardedAd.f((RenlaRixRewardedAd) obj, adError, observableConfig);
        return;
    }
  }
}
