/*
 * Wraps one bottom-anchored adaptive banner from the AppLovin MAX SDK and keeps its visibility in
 * line with the last show or hide request. initAd must run first: it creates the view, attaches it
 * to the activity's content view and starts loading with auto-refresh. Before that, showAd and
 * hideAd only record the wanted state. onAdLoaded applies that state once an ad arrives, and
 * failed loads retry after a growing delay.
 */
package com.cynevel.Soul;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.SDKWrapper;

public class BannerAd implements MaxAdViewAdListener {

    private MaxAdView adView;
    /**
     * Counts consecutive load failures to set the retry delay; every successful load resets it to
     * zero.
     */
    private int retryAttempt = 0;

    /**
     * Holds the last visibility the caller asked for, even before the view exists, so onAdLoaded
     * can apply it.
     */
    private boolean mVisble = false;

    public BannerAd() {
    }

    public void hideAd() {
        // The flag is set before the null check, so a hide requested before initAd still takes
        // effect when the first ad loads.
        mVisble = false;
        if (adView == null) return;
        // setVisibility must run on the UI thread, and this method may be called from another
        // thread.
        SDKWrapper.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void initAd(String adUnitId, Activity activity) {
        adView = new MaxAdView(adUnitId, activity);
        adView.setListener(this);

        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The adaptive banner height for this activity is given in dp and converted to pixels, so
        // the view's height fits the ad while its width fills the parent.
        int height = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.BOTTOM;
        adView.setLayoutParams(params);

        // Transparent background
        adView.setBackgroundColor(Color.alpha(0));

        ViewGroup rootView = activity.findViewById(android.R.id.content);
        // Added last, the banner is drawn above the views already in the content view, and the
        // bottom gravity keeps it at the lower edge.
        rootView.addView(adView);
        adView.startAutoRefresh();
        // Load the ad
        adView.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("BannerAd ", " onAdClicked");
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        Log.d("BannerAd ", " onAdCollapsed");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("BannerAd ", " onAdDisplayFailed");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("BannerAd ", " onAdDisplayed");
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        Log.d("BannerAd ", " onAdExpanded");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("BannerAd ", " onAdHidden");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("BannerAd ", " onAdLoadFailed");
        retryAttempt++;
        // The delay doubles with each failure and stops growing at the sixth: attempt 1 waits 2 s,
        // attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The handler is bound to the looper of the thread delivering this callback, so the
        // retried load runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adView.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("BannerAd ", " onAdLoaded");
        retryAttempt = 0;
        // Applies the requested visibility to the freshly loaded ad, so a banner hidden before
        // loading finished stays hidden.
        if (mVisble) {
            showAd();
        } else {
            hideAd();
        }
    }

    public void showAd() {
        mVisble = true;
        if (adView == null) return;
        SDKWrapper.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.VISIBLE);
            }
        });


    }

}
