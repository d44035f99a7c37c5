/*
 * Stand-in for AppLovin's com.applovin.mediation.ads.MaxRewardedAd (MAX), which no registry
 * serves: one object per ad unit id. loadAd serves a plain test ad; showAd plays it through to the
 * end, calling the listener on the main thread in MAX's order: displayed, user rewarded, hidden
 * (the app sets no revenue listener on rewarded ads; TestFullscreenAd). After a show the ad is used
 * up until the next load.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends TestFullscreenAd<MaxRewardedAdListener> {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super("MaxRewardedAd", adUnitId, MaxAdFormat.REWARDED);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void showAd() {
        show();
    }

    @Override
    void beforeHidden(MaxAd ad) {
        listener.onUserRewarded(ad, new MaxReward() {
        });
    }
}
