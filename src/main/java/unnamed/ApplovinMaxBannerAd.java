/*
 * Wraps an AppLovin MAX adaptive banner as an AdInstance: it builds the MaxAdView, loads it either
 * directly or after an Amazon bid request when a slot size was given, and hands gravity and
 * destroy requests to tasks posted on the UI thread. In single-activity mode, read from a stored
 * setting, the view is built in the constructor and every UI task targets the constructing
 * activity. Otherwise no view is built here, and show and setGravity look up the current activity
 * each time. Readiness is just the shown flag, which createAdView resets to false.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdResult;
import com.ixtafen.sdkx.AdType;
import com.ixtafen.sdkx.WrapAdListener;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class ApplovinMaxBannerAd extends AdInstance {
    public final Activity activity;
    public final WrapAdListener adListener;
    /**
     * Null when no size string is given, in which case loadAd calls the MAX view directly and
     * skips the Amazon bid.
     */
    public final AmazonSlot adSize;
    public MaxAdView adView;
    public BannerViewTask pendingAction;
    public int gravity;
    public boolean shown;
    public final boolean singleActivity;
    /**
     * Holds the most recently created view; destroyView clears it before posting its UI task.
     */
    public final AtomicReference loadedView;
    public final Ad ad;

    public ApplovinMaxBannerAd(Activity activity, String sign, String oSize, boolean isTablet, WrapAdListener adListener) {
        super(activity, sign, adListener, null);
        this.activity = activity;
        this.adListener = adListener;
        // Boolean.parseBoolean gives false for a missing (null) value or any text other than
        // "true" in any case, so the mode is off unless the setting is explicitly true.
        var ad = Boolean.parseBoolean(SdkCore.getStoredValue("sdkX_single_activity"));
        this.singleActivity = ad;
        this.adSize = (oSize == null) ? null : new AmazonSlot(oSize, isTablet);
        this.ad = new Ad(AdType.BANNER, "applovinMax", sign, null, null);
        this.loadedView = new AtomicReference();
        // Outside single-activity mode adView stays null, and loadAd then returns without doing
        // anything.
        this.adView = ad ? this.createAdView(activity) : null;
        this.gravity = 81;
    }

    @Override
    public final boolean isReady() {
        return this.shown;
    }

    @Override
    public final void show(Function1 completeListener) {
        var activity = this.singleActivity ? this.activity : SdkCore.currentActivity();
        var v = this.gravity;
        activity.runOnUiThread(new BannerGravityTask(this, v, activity, 0));
        // The COMPLETE result is sent right after the task is posted, so the gravity task may not
        // have run yet when the listener fires.
        if (completeListener != null) {
            completeListener.invoke(AdResult.COMPLETE);
        }
    }

    public final MaxAdView createAdView(Activity activity) {
        this.shown = false;
        MaxAdView view = new MaxAdView(this.ad.getAdUnitId(), activity);
        view.setLocalExtraParameter("mediation_unique_id", SdkCore.appKey);
        // Width -1 fills the parent, and the height is the adaptive banner height for this
        // activity, converted from dp to pixels.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight()));
        lp.gravity = this.gravity;
        view.setLayoutParams(lp);
        view.setExtraParameter("adaptive_banner", "true");
        view.setRevenueListener(new MaxAdEventForwarder(this));
        view.setRequestListener(new MaxAdEventForwarder(this));
        view.setListener(new RetryingAdViewListener(this, this.handler));
        this.loadedView.set(view);
        return view;
    }

    public final void destroyView(boolean immediate) {
        var activity = this.activity;
        // When the call is not immediate and single-activity mode is on, only task kind 1 is
        // posted and loadedView is kept. Otherwise, if a view exists, loadedView is cleared first
        // and then task kind 2 is posted.
        if (!immediate && this.singleActivity) {
            activity.runOnUiThread(new BannerViewTask(this, 1));
            return;
        }
        if (this.adView != null) {
            this.loadedView.set(null);
            activity.runOnUiThread(new BannerViewTask(this, 2));
        }
    }

    public final void loadAd() {
        MaxAdView view = this.adView;
        if (view == null) {
            return;
        }
        q5Check:
        {
        }
        AmazonSlot size = this.adSize;
        if (size == null) {
            view.loadAd();
            return;
        }
        // Bid through Amazon first; the callback then loads the MAX banner.
        DTBAdRequest request = new DTBAdRequest(new DTBAdNetworkInfo(DTBAdNetwork.MAX));
        // The sizes come from the AmazonSlot built from the size string and the tablet flag in the
        // constructor.
        request.setSizes(size.sizes);
        request.loadAd(new AmazonBannerCallback(this));
    }

    public final void setGravity(int gravity) {
        // 17 = Gravity.CENTER
        int v = gravity | 17;
        // The comparison is made against the old value before it is overwritten on the next line.
        boolean changed = v != this.gravity;
        this.gravity = v;
        var target = this.singleActivity ? this.activity : SdkCore.currentActivity();
        // The gravity task is posted whether or not the value changed.
        target.runOnUiThread(new BannerGravityTask(this, this.gravity, target, 0));
        var sizeOrNull = AdResult.COMPLETE;
        sizeOrNull.getClass();
        if (changed) {
            if (sizeOrNull == AdResult.FAIL && this.adView != null) {
                var activity = this.activity;
                activity.runOnUiThread(new BannerViewTask(this, 3));
            }
        }
    }
}
