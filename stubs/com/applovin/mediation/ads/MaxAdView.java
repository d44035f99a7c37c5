/*
 * Stand-in for AppLovin's com.applovin.mediation.ads.MaxAdView (MAX), which no registry serves: a
 * real view that shows a plain test banner (a grey bar reading "Test ad"). loadAd serves it and
 * tells the listeners on the main thread (request started, loaded, revenue paid); auto refresh keeps
 * the same test ad. Extra parameters are only logged.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private static final String TAG = "MaxAdView";

    private final String adUnitId;
    private final TextView testAd;
    private MaxAdViewAdListener listener;
    private final MaxAdFormat format;
    private MaxAdRevenueListener revenueListener;
    private MaxAdRequestListener requestListener;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.format = format;
        this.adUnitId = adUnitId;
        testAd = new TextView(context);
        testAd.setText("Test ad");
        testAd.setGravity(Gravity.CENTER);
        testAd.setTextColor(Color.WHITE);
        testAd.setBackgroundColor(Color.GRAY);
        testAd.setVisibility(INVISIBLE);
        addView(testAd, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setRequestListener(MaxAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setExtraParameter(String key, String value) {
        Log.i(TAG, "extra parameter " + key + "=" + value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        Log.i(TAG, "local extra parameter " + key + "=" + value);
    }

    public void startAutoRefresh() {
        Log.i(TAG, "auto refresh on for " + adUnitId);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (requestListener != null) {
                requestListener.onAdRequestStarted(adUnitId);
            }
            testAd.setVisibility(VISIBLE);
            Log.i(TAG, "loaded test banner for " + adUnitId);
            if (listener != null) {
                listener.onAdLoaded(new TestMaxAd(adUnitId, format));
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(new TestMaxAd(adUnitId, format));
            }
        });
    }
}
