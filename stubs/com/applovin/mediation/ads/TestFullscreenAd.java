/*
 * Part of the AppLovin MAX stand-in (no registry serves MAX): what its full-screen ads share
 * (MaxInterstitialAd, MaxRewardedAd, MaxAppOpenAd). loadAd serves a plain test ad; a show plays it
 * through, calling the listeners on the main thread in MAX's order: displayed, revenue paid, hidden.
 * After a show the ad is used up until the next load.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public abstract class TestFullscreenAd<L extends MaxAdListener> {
    final String tag;
    final String adUnitId;
    private final MaxAdFormat format;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    L listener;
    private MaxAdRevenueListener revenueListener;
    private volatile MaxAd loadedAd;

    TestFullscreenAd(String tag, String adUnitId, MaxAdFormat format) {
        this.tag = tag;
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            onRequestStarted();
            loadedAd = new TestMaxAd(adUnitId, format);
            Log.i(tag, "loaded test ad for " + adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    void show() {
        MaxAd ad = loadedAd;
        if (ad == null) {
            Log.w(tag, "showAd: no ad ready for " + adUnitId);
            return;
        }
        loadedAd = null;
        mainHandler.post(() -> {
            Log.i(tag, "showing test ad for " + adUnitId);
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (listener != null) {
                beforeHidden(ad);
                listener.onAdHidden(ad);
            }
        });
    }

    /** Called on the main thread as a load starts, before the ad is served. */
    void onRequestStarted() {
    }

    /** Called with a listener set, after revenue paid and before hidden. */
    void beforeHidden(MaxAd ad) {
    }
}
