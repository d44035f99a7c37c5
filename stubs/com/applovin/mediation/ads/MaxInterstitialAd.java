/*
 * Stand-in for AppLovin's com.applovin.mediation.ads.MaxInterstitialAd (MAX), which no registry
 * serves. loadAd serves a plain test ad; showAd plays it through, calling the listeners on the
 * main thread in MAX's order: displayed, revenue paid, hidden (TestFullscreenAd). After a show the
 * ad is used up until the next load.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends TestFullscreenAd<MaxAdListener> {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super("MaxInterstitialAd", adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    public void showAd(Activity activity) {
        show();
    }
}
