/*
 * Packs one of many deferred calls into a single Runnable: value picks a case in run, and the two
 * Object slots carry that case's arguments, cast when it runs. Most cases forward to a method of
 * an SDK class. A few hold logic here: putting failed events back for retry, logging an analytics
 * event with error reporting, a value provider that can be set only once, a pending queue, and
 * setting thread priority and StrictMode policy before running another task. Any value with no
 * case of its own takes that last path.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.core.util.Consumer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adsurge.adn.x.A;
import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.A9;
import com.ironsource.Ae;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.util.ActivityManager;

import java.util.List;

public final class DispatchRunnable2 implements Runnable {
    /**
     * value selects the case in run; variable and variable2 are its two arguments, and their types
     * depend on that case.
     */
    public final int value;
    public final Object variable;
    public final Object variable2;

    /**
     * Fixes the case to 7, so run passes the future to the handler; the int argument is not
     * stored.
     */
    public DispatchRunnable2(RequestHandler requestHandler, int i, ListenableFuture listenableFuture) {
        this.value = 7;
        this.variable = requestHandler;
        this.variable2 = listenableFuture;
    }

    @Override
    public final void run() {
        switch (this.value) {
            case 0:
                ((com.adsurge.adn.q.A) this.variable).b((A) this.variable2);
                return;
            case 1:
                A9.c((IronSourceError) this.variable, (A9) this.variable2);
                return;
            case 2:
                A9.b((InterstitialAd) this.variable, (A9) this.variable2);
                return;
            case 3:
                ActivityHandler.U((AdjustThirdPartySharing) this.variable2, (ActivityHandler) this.variable);
                return;
            case 4:
                ActivityHandler.g((ActivityHandler) this.variable, (AdjustConfig) this.variable2);
                return;
            case 5:
                ActivityManager.a((Context) this.variable, (ActivityManager) this.variable2);
                return;
            case 6:
                Ae.j((com.ironsource.re) this.variable, (IronSourceError) this.variable2);
                return;
            case 7:
                ((RequestHandler) this.variable).handleFuture((ListenableFuture) this.variable2);
                return;
            case 8:
                ((RequestHandler) this.variable).handleCollection((ImmutableCollectionBase) this.variable2);
                return;
            case 9:
                AndroidPlatform.a((AndroidPlatform) this.variable, (Consumer) this.variable2);
                return;
            case 10:
                Integer num = (Integer) this.variable;
                List list = (List) this.variable2;
                // A code is retried only if it is absent from the non-retryable set and present in
                // the retryable set; any other code leaves the queue and counter unchanged.
                if (!CollectionUtils.contains(EventRetryQueue.nonRetryableCodes, num) && CollectionUtils.contains(EventRetryQueue.retryableCodes, num)) {
                    // Example: with retryCount at 4 the list is queued again and the count becomes
                    // 5; the next retryable failure clears the whole queue and resets the count to
                    // 0.
                    if (EventRetryQueue.retryCount >= 5) {
                        EventRetryQueue.getTransformedEvents().clear();
                        EventRetryQueue.retryCount = 0;
                        return;
                    } else {
                        // Failed events go back to the front of the queue, ahead of anything
                        // queued since.
                        EventRetryQueue.getTransformedEvents().addAll(0, list);
                        EventRetryQueue.retryCount++;
                        return;
                    }
                }
                return;
            case 11:
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) this.variable, (com.applovin.impl.sdk.ad.b) this.variable2);
                return;
            case 12:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.variable, (AppLovinAd) this.variable2);
                return;
            case 13:
                AppLovinFullscreenActivity.c((AppLovinFullscreenActivity) this.variable, (Long) this.variable2);
                return;
            case 14:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.variable, (com.applovin.impl.n2) this.variable2);
                return;
            case 15:
                ApsAdViewImpl.e((ApsAdViewImpl) this.variable, (String) this.variable2);
                return;
            case 16:
                ApsAdViewWebBridge.a((ApsAdViewWebBridge) this.variable, (String) this.variable2);
                return;
            case 17:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) this.variable, (String) this.variable2);
                return;
            case 18:
                androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.l((androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.variable, (String) this.variable2);
                return;
            case 19:
                BannerAdImpl$adPlayCallback$1.e((BannerAdImpl) this.variable, (VungleError) this.variable2);
                return;
            case 20:
                BaseAd.a((BaseAd) this.variable, (VungleError) this.variable2);
                return;
            case 21:
                BaseFullscreenAd$play$2.b((BaseFullscreenAd) this.variable, (VungleError) this.variable2);
                return;
            case 22:
                BasePreloadManager.a((BasePreloadManager) this.variable, (MediaSource) this.variable2);
                return;
            case 23:
                String str = (String) this.variable;
                Bundle bundle = (Bundle) this.variable2;
                // The event is skipped while ErrorReporter lists AnalyticsEvent as ignored;
                // otherwise any throwable from logging is reported under that class instead of
                // propagating.
                if (!ErrorReporter.ignoredClasses.contains(AnalyticsEvent.class)) {
                    try {
                        Context context = com.facebook.r.a();
                        new com.facebook.appevents.m(context, null).d(str, bundle);
                        return;
                    } catch (Throwable th) {
                        ErrorReporter.report(AnalyticsEvent.class, th);
                        return;
                    }
                }
                return;
            case 24:
                ProviderSlot providerSlot = (ProviderSlot) this.variable;
                ProvidedValue value = (ProvidedValue) this.variable2;
                // The unlocked check skips the lock when a value was already provided; it is
                // repeated under the lock because another thread may provide in between.
                if (providerSlot.provided == ProviderSlot.UNSET) {
                    ResultCallback5 listener;
                    synchronized (providerSlot) {
                        if (providerSlot.provided != ProviderSlot.UNSET) {
                            LogUtils.warn("provide() can be called only once.");
                            return;
                        }
                        // The listener is taken and cleared under the lock but called outside it,
                        // so it runs at most once and never while the slot's monitor is held.
                        listener = providerSlot.listener;
                        providerSlot.listener = null;
                        providerSlot.provided = value;
                    }
                    listener.onResult(value);
                    return;
                }
                LogUtils.warn("provide() can be called only once.");
                return;
            case 25:
                PendingQueue pendingQueue = (PendingQueue) this.variable;
                ProvidedValue provider = (ProvidedValue) this.variable2;
                synchronized (pendingQueue) {
                    // While resolved is null the provider waits in pending; once resolved exists,
                    // the provider's value is read at once and added directly.
                    if (pendingQueue.resolved == null) {
                        pendingQueue.pending.add(provider);
                    } else {
                        // provider.get() runs while the queue's lock is held, so other callers
                        // adding to it wait until it returns.
                        pendingQueue.resolved.add(provider.get());
                    }
                }
                return;
            case 26:
                ConstraintTracker.a((List) this.variable, (ConstraintTracker) this.variable2);
                return;
            case 27:
                ConstraintTrackingWorker.c((ConstraintTrackingWorker) this.variable, (ListenableFuture) this.variable2);
                return;
            case 28:
                ((CrashReportingCore) this.variable).recordEvent((String) this.variable2, Boolean.FALSE);
                return;
            default:
                // Default case: wraps another Runnable with thread settings applied on the thread
                // that runs it.
                ThreadConfig threadConfig = (ThreadConfig) this.variable;
                Runnable runnable = (Runnable) this.variable2;
                // This sets the priority of the current thread, and the priority stays after the
                // task returns.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
        }
    }

    /**
     * General constructor: i picks the case in run, and obj and obj2 must have the types that case
     * casts them to, or run throws ClassCastException.
     */
    public DispatchRunnable2(int i, Object obj, Object obj2) {
        this.value = i;
        this.variable = obj;
        this.variable2 = obj2;
    }
}
