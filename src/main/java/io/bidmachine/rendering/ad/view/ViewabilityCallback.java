/*
 * Bridges load results and viewability to an AdView through a weak reference, so the callback
 * never keeps the view alive and each method does nothing once it is collected. Load results pass
 * through the view's loadState before a listener runnable is posted to the UI thread. Viewability
 * events and visibility changes go straight to the AdView's handlers.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.ads.networks.gam_dynamic.AdError;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.util.UiUtils;
import io.bidmachine.util.viewabilityhandler.ViewabilityListener;
import io.bidmachine.util.viewabilitytracker.model.ViewabilityEvent;

import java.lang.ref.WeakReference;

public final class ViewabilityCallback implements ViewabilityListener {

    public final WeakReference adViewRef;

    /**
     * Every type value stores the same weak reference; the type picks only which branch does it.
     */
    public ViewabilityCallback(AdView adView, int type) {
        switch (type) {
            case 0:
            default:
                this.adViewRef = new WeakReference<>(adView);
                break;
            case 1:
                this.adViewRef = new WeakReference<>(adView);
                break;
        }
    }

    public final void notifyAdFailedToLoad(AdController controller, AdError error) {
        final AdView adView = (AdView) adViewRef.get();
        // The failure is logged and posted only when markLoaded(false) returns true, so a false
        // result suppresses both the log and the onAdFailToLoad call.
        if (adView != null && adView.loadState.markLoaded(false)) {
            io.bidmachine.media3.common.audio.c.b(adView.logTag, "notifyAdFailToLoad - %s", true, error);
            UiUtils.runOnUiThread(new AdListenerRunnable(adView, error, 1));
        }
    }

    public final void notifyAdLoaded(AdController controller) {
        final AdView adView = (AdView) adViewRef.get();
        // When markLoaded(true) returns false nothing is logged or posted; otherwise onAdLoaded is
        // delivered later on the UI thread instead of on the calling thread.
        if (adView != null && adView.loadState.markLoaded(true)) {
            io.bidmachine.media3.common.audio.c.b(adView.logTag, "notifyAdLoaded", false);
            UiUtils.runOnUiThread(new AdEventRunnable(adView, 1));
        }
    }

    @Override
    public final void onViewabilityEventFor(ViewabilityEvent eventModel, AdError error) {
        final AdView adView = (AdView) adViewRef.get();
        if (adView != null) {
            adView.handleViewabilityEvent(eventModel, error);
        }
    }

    @Override
    public final void onViewabilityEvent(ViewabilityEvent eventModel) {
        final AdView adView = (AdView) adViewRef.get();
        if (adView != null) {
            io.bidmachine.media3.common.audio.c.b(adView.logTag, "onViewabilityEvent (%s)", false, eventModel);
            // Plain events reach the same handler as onViewabilityEventFor, with a null error.
            adView.handleViewabilityEvent(eventModel, null);
        }
    }

    @Override
    public final void onViewabilityChanged(boolean willShow) {
        final AdView adView = (AdView) adViewRef.get();
        if (adView != null) {
            // A true willShow calls onViewVisible(false), while onViewabilityShown below passes
            // true; false leads to onViewHidden, the same call AdContainerView makes on detach.
            if (willShow) {
                adView.onViewVisible(false);
            } else {
                io.bidmachine.media3.common.audio.c.b(adView.logTag, "onViewOutOfScreen", false);
                adView.onViewHidden();
            }
        }
    }

    @Override
    public final void onViewabilityShown() {
        final AdView adView = (AdView) adViewRef.get();
        if (adView != null) {
            io.bidmachine.media3.common.audio.c.b(adView.logTag, "onViewabilityShown", false);
            adView.onViewVisible(true);
        }
    }

}
