/*
 * Creates and shows a 300 by 250 MaxAdView in the MREC format for one ad unit. The constructor
 * builds the view, tags it with SdkCore.appKey and attaches revenue, request and retrying
 * listeners. Showing proceeds only once loaded is set, and then moves to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdType;
import com.ixtafen.sdkx.NativeAdParams;
import com.ixtafen.sdkx.WrapAdListener;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class MrecAdView extends AdInstance {
    public final Activity activity;
    public final MaxAdView adView;
    public final WrapAdListener adListener;
    public final Ad ad;
    public boolean loaded;
    public AdViewTask mrecLoader;

    public MrecAdView(Activity activity, String adUnitId, WrapAdListener adListener) {
        super(activity, adUnitId, adListener, null);
        this.activity = activity;
        this.adListener = adListener;
        this.ad = new Ad(AdType.NATIVE, "applovinMax", adUnitId, null, null);
        float densityValue = activity.getResources().getDisplayMetrics().density;
        // Sizes are dp scaled by screen density and rounded: density 2.75 gives 825 by 688 pixels.
        int width = MathKt.roundToInt(300.0F * densityValue);
        int height = MathKt.roundToInt(250.0F * densityValue);
        this.loaded = false;
        MaxAdView maxAdView = new MaxAdView(this.ad.getAdUnitId(), MaxAdFormat.MREC, activity);
        maxAdView.setLocalExtraParameter("mediation_unique_id", SdkCore.appKey);
        // A density of zero gives 0 by 0, so no layout params are set.
        if (width > 0 && height > 0) {
            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
        maxAdView.setRevenueListener(new MrecCallbacks(this));
        maxAdView.setRequestListener(new MrecCallbacks(this));
        Handler handler = this.handler;
        // Uses the handler field inherited from AdInstance.
        maxAdView.setListener(new RetryingAdViewListener(this, handler));
        this.adView = maxAdView;
    }

    @Override // unnamed.AdInstance
    public final boolean isReady() {
        // Nothing in this class sets loaded to true, so it must be set from outside before showAd
        // acts.
        return this.loaded && this.adView != null;
    }

    @Override // unnamed.AdInstance
    public final void show(Function1 function1) {
        // The callback argument is ignored; the ad is shown with full-width, wrap-content
        // parameters.
        showAd(new NativeAdParams(true, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
    }

    public final void showAd(NativeAdParams params) {
        boolean ready = isReady();
        SdkCore.logInfo("mrec canShow:" + ready);
        if (ready) {
            this.activity.runOnUiThread(new TaskRunnable3(0, params, this.adView, this));
        }
    }
}
