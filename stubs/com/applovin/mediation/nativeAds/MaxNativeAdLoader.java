/*
 * Stand-in for AppLovin's com.applovin.mediation.nativeAds.MaxNativeAdLoader (MAX), which no
 * registry serves: loadAd serves a plain test native ad on the main thread (request, loaded,
 * revenue paid); render fills a view with it.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private static final String TAG = "MaxNativeAdLoader";
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd ad = new TestNativeAd(adUnitId);
            Log.i(TAG, "loaded test native ad for " + adUnitId);
            if (listener != null) {
                listener.onNativeAdLoaded(null, ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        view.setTitle("Test native ad");
        return true;
    }

    public void destroy(MaxAd ad) {
        Log.i(TAG, "destroyed native ad for " + adUnitId);
    }

    private static final class TestNativeAd implements MaxAd {
        private final String adUnitId;

        TestNativeAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public MaxAdFormat getFormat() {
            return MaxAdFormat.NATIVE;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public String getNetworkName() {
            return "AppLovin Test";
        }

        public String getPlacement() {
            return null;
        }

        public String getNetworkPlacement() {
            return "";
        }

        public double getRevenue() {
            return 0.005;
        }
    }
}
