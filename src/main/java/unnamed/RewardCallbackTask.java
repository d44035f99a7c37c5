/*
 * Runnable that carries an AppLovin reward listener, an ad and an extras map. When run, it passes
 * all three to one of three static methods chosen by type.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardCallbackTask implements Runnable {
    public final int type;
    public final AppLovinAdRewardListener rewardListener;
    public final AppLovinAd ad;
    public final Map extras;

    public RewardCallbackTask(AppLovinAdRewardListener listener, AppLovinAd ad, Map map, int type) {
        this.type = type;
        this.rewardListener = listener;
        this.ad = ad;
        this.extras = map;
    }

    @Override
    public final void run() {
        int type = this.type;
        Map extras = this.extras;
        AppLovinAd ad = this.ad;
        AppLovinAdRewardListener rewardListener = this.rewardListener;
        // Types 0 and 1 select specific methods, and every other value, not only 2, takes the
        // default branch.
        switch (type) {
            case 0:
                com.applovin.impl.t2.u(rewardListener, ad, extras);
                return;
            case 1:
                com.applovin.impl.t2.k(rewardListener, ad, extras);
                return;
            default:
                com.applovin.impl.t2.G(rewardListener, ad, extras);
                return;
        }
    }
}
