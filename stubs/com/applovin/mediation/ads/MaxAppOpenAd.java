/*
 * Stand-in for AppLovin's com.applovin.mediation.ads.MaxAppOpenAd (MAX), which no registry serves:
 * it serves a plain test ad and calls the listeners on the main thread in MAX's order (request
 * started, loaded; on show: displayed, revenue paid, hidden; TestFullscreenAd).
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;

public class MaxAppOpenAd extends TestFullscreenAd<MaxAdListener> {
    private MaxAdRequestListener requestListener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        super("MaxAppOpenAd", adUnitId, MaxAdFormat.APP_OPEN);
    }

    public void setRequestListener(MaxAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        Log.i(tag, "local extra parameter " + key + "=" + value);
    }

    public void showAd() {
        show();
    }

    @Override
    void onRequestStarted() {
        if (requestListener != null) {
            requestListener.onAdRequestStarted(adUnitId);
        }
    }
}
