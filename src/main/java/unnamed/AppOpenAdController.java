/*
 * Wraps an AppLovin MAX app-open ad so that it loads as soon as it is built and is shown again
 * each time the whole app returns to the foreground. The constructor wires the revenue, request
 * and ad listeners, starts the first load and subscribes to the process lifecycle. onStateChanged
 * records ON_STOP and, on the next ON_START, calls show unless SdkCore.sdkEnabled is set; in that
 * case it only clears the flag. show reports COMPLETE or FAIL to its callback, then either posts
 * the display to the UI thread or starts a reload guarded by loadPending.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdResult;
import com.ixtafen.sdkx.AdType;
import com.ixtafen.sdkx.WrapAdListener;

import kotlin.jvm.functions.Function1;

public final class AppOpenAdController extends AdInstance implements LifecycleEventObserver {
    /**
     * Set on ON_STOP, so only a start that follows a stop counts as a return to the foreground;
     * the first start after launch never calls show.
     */
    public boolean wasStopped;
    public final MaxAppOpenAd maxAppOpenAd;
    public final WrapAdListener adListener;
    public final Activity activity;
    /**
     * Starts true because the constructor already issues loadAd; show only starts another load
     * while this is false.
     */
    public boolean loadPending;
    public final Ad splashAd;

    public AppOpenAdController(Activity activity, String adUnitId, WrapAdListener wrapAdListener) {
        super(activity, adUnitId, wrapAdListener, null);
        this.activity = activity;
        this.adListener = wrapAdListener;
        this.splashAd = new Ad(AdType.SPLASH, "applovinMax", adUnitId, null, null);
        loadPending = true;
        MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(adUnitId, activity.getApplicationContext());
        maxAppOpenAd.setLocalExtraParameter("mediation_unique_id", SdkCore.appKey);
        maxAppOpenAd.setRevenueListener(new MaxAdEventListener(this));
        maxAppOpenAd.setRequestListener(new MaxAdEventListener(this));
        maxAppOpenAd.setListener(new OptionHelperImpl(19, this, maxAppOpenAd));
        maxAppOpenAd.loadAd();
        // Observes ProcessLifecycleOwner rather than the activity, so the events reflect the app
        // as a whole moving between foreground and background.
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);
        this.maxAppOpenAd = maxAppOpenAd;
    }

    @Override
    public final boolean isReady() {
        return maxAppOpenAd.isReady();
    }

    @Override
    public final void show(Function1 function1) {
        MaxAppOpenAd maxAppOpenAd = this.maxAppOpenAd;
        if (maxAppOpenAd.isReady()) {
            if (function1 != null) {
                // The callback hears COMPLETE before the ad is displayed, since the actual display
                // is posted to the UI thread afterwards.
                function1.invoke(AdResult.COMPLETE);
            }
            activity.runOnUiThread(new AppOpenShowTask(this));
        }
        else {
            if (function1 != null) {
                function1.invoke(AdResult.FAIL);
            }
            // Keeps a second loadAd from being issued while one is still flagged as pending.
            if (this.loadPending) {
                return;
            }
            maxAppOpenAd.loadAd();
            this.loadPending = true;
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        source.getClass();
        event.getClass();
        if (event == Lifecycle.Event.ON_START) {
            if (wasStopped) {
                // A set sdkEnabled flag suppresses exactly one foreground show and is then reset,
                // so the following return to the foreground shows again.
                if (SdkCore.sdkEnabled) {
                    SdkCore.sdkEnabled = false;
                }
                else {
                    show(null);
                }
            }
            wasStopped = false;
        }
        else if (event == Lifecycle.Event.ON_STOP) {
            wasStopped = true;
        }
    }
}
