/*
 * Adapts one ad to the async runner's two callbacks: run returns the companion's a result for the
 * ad, and onExecutionCompleted passes the ad, that result and a flag to b.
 */
package unnamed;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.util.ApsUtils;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;

public final class ApsAdTask implements ApsAsyncUtil.ApsReturnRunnable, ApsAsyncUtil.ApsExecutionListener {
    public final ApsAd ad;

    public ApsAdTask(ApsAd ad) {
        this.ad = ad;
    }

    @Override
    public void onExecutionCompleted(ApsResult apsResult, Object bool) {
        // The second argument must be a Boolean or null. Any other type throws ClassCastException
        // here.
        Boolean isRealTime = (Boolean)bool;
        // The companion methods are reached through a null reference.
        ApsUtils.Companion companion = null;
        companion.b(ad, apsResult, isRealTime);
    }

    @Override
    public Object run() {
        ApsUtils.Companion companion = null;
        return companion.a(ad);
    }
}
