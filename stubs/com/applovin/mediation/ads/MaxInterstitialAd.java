/*
 * Stand-in for AppLovin's com.applovin.mediation.ads.MaxInterstitialAd (MAX), which no registry
 * serves. loadAd serves a plain test ad; showAd plays it through, calling the listeners on the
 * main thread in MAX's order: displayed, revenue paid, hidden. After a show the ad is used up
 * until the next load.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private static final String TAG = "MaxInterstitialAd";

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private volatile MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            loadedAd = new TestMaxAd(adUnitId, MaxAdFormat.INTERSTITIAL);
            Log.i(TAG, "loaded test ad for " + adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd(Activity activity) {
        MaxAd ad = loadedAd;
        if (ad == null) {
            Log.w(TAG, "showAd: no ad ready for " + adUnitId);
            return;
        }
        loadedAd = null;
        mainHandler.post(() -> {
            Log.i(TAG, "showing test ad for " + adUnitId);
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }
}
