/*
 * Stand-in for AppLovin's com.applovin.mediation.ads.MaxAppOpenAd (MAX), which no registry serves:
 * it serves a plain test ad and calls the listeners on the main thread in MAX's order (request
 * started, loaded; on show: displayed, revenue paid, hidden).
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxAppOpenAd {
    private static final String TAG = "MaxAppOpenAd";
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAdRequestListener requestListener;
    private volatile MaxAd loadedAd;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setRequestListener(MaxAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        Log.i(TAG, "local extra parameter " + key + "=" + value);
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (requestListener != null) {
                requestListener.onAdRequestStarted(adUnitId);
            }
            loadedAd = new TestMaxAd(adUnitId, MaxAdFormat.APP_OPEN);
            Log.i(TAG, "loaded test ad for " + adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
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
