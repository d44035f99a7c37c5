/*
 * Defers one of thirty fixed calls until run: the constructor stores an opcode and three untyped
 * arguments, and run switches on the opcode, casts the arguments to the types that branch expects
 * and makes the call. Opcodes 0 through 28 each have their own branch, and any other value goes to
 * the default branch. Most branches forward straight to a static or instance method. The login, ad
 * load and show, and media player branches add their own ordering, error handling or locking. A
 * wrong pairing of opcode and arguments fails with ClassCastException, but only when run is
 * called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import androidx.browser.customtabs.CustomTabsSession;

import com.facebook.FacebookRequestError;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.ironsource.O9;
import com.ironsource.Z8;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.internal.unity_bridge.internal.a$a;
import com.moloco.sdk.publisher.MolocoAdError;
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.List;
import java.util.Map;

/**
 * All four fields are final and set once, so running the same instance again repeats the same call
 * with the same arguments.
 */
public final class ActionRunnable4 implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 28, negative ones included, takes the
     * default branch.
     */
    public final int opcode;
    /**
     * The roles of arg1 to arg3 differ per opcode and can be read from the casts in each branch of
     * run.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Values are stored as given; nothing is checked or cast here, so a null or mistyped argument
     * shows up only when run executes.
     */
    public ActionRunnable4(int i, Object arg2, Object arg3, Object arg4) {
        this.opcode = i;
        this.arg1 = arg2;
        this.arg2 = arg3;
        this.arg3 = arg4;
    }

    @Override
    public final void run() {
        // Only the opcode 27 branch assigns this; it stays null when the media metrics service
        // cannot be obtained.
        io.bidmachine.media3.exoplayer.analytics.g playbackListener = null;
        int i = this.opcode;
        // Every branch ends with return, so no branch falls through into the next one.
        switch (i) {
            case 0:
                // Opcodes 0 to 2 pass the stored arguments, in stored order, to static methods of
                // the named classes.
                com.ironsource.c3.b((com.ironsource.c3) this.arg1, (O9) this.arg2, (com.ironsource.k8) this.arg3);
                return;
            case 1:
                com.ironsource.cb.u((com.ironsource.cb) this.arg1, (LevelPlayAdError) this.arg2, (LevelPlayAdInfo) this.arg3);
                return;
            case 2:
                com.ironsource.cb.g((Activity) this.arg1, (com.ironsource.cb) this.arg2, (String) this.arg3);
                return;
            case 3:
                // On success k is followed by y with the bundle and a null error. If either call
                // throws the o exception type, y is called instead with a null bundle and that
                // exception, so y sees the failure rather than a result.
                CustomTabLoginMethodHandler customTabLoginMethodHandler = (CustomTabLoginMethodHandler) this.arg1;
                LoginClient.Request request = (LoginClient.Request) this.arg2;
                Bundle bundle = (Bundle) this.arg3;
                try {
                    customTabLoginMethodHandler.k(request, bundle);
                    customTabLoginMethodHandler.y(request, bundle, null);
                    return;
                } catch (com.facebook.o e) {
                    customTabLoginMethodHandler.y(request, null, e);
                    return;
                }
            case 4:
                // On success k is followed by z rather than y. A t exception is broken up into its
                // request error's e field, a() and c as text; an o exception passes only its
                // message. Catch clauses are tried in order, so t is matched before o.
                NativeAppLoginMethodHandler nativeAppLoginMethodHandler = (NativeAppLoginMethodHandler) this.arg1;
                LoginClient.Request request2 = (LoginClient.Request) this.arg2;
                Bundle bundle2 = (Bundle) this.arg3;
                try {
                    nativeAppLoginMethodHandler.k(request2, bundle2);
                    nativeAppLoginMethodHandler.z(request2, bundle2);
                    return;
                } catch (com.facebook.t requestException) {
                    FacebookRequestError facebookRequestError = requestException.b;
                    nativeAppLoginMethodHandler.y(request2, facebookRequestError.e, facebookRequestError.a(), String.valueOf(facebookRequestError.c));
                    return;
                } catch (com.facebook.o e) {
                    nativeAppLoginMethodHandler.y(request2, null, e.getMessage(), null);
                    return;
                }
            case 5:
                // Opcodes 5 and 6 hand a load callback, a string and an error to two helpers.
                com.moloco.sdk.internal.unity_bridge.internal.a.a((MolocoUnityLoadCallback) this.arg1, (String) this.arg2,
                        (MolocoAdError.AdCreateError) this.arg3);
                return;
            case 6:
                a$a.a((MolocoUnityLoadCallback) this.arg1, (String) this.arg2, (MolocoAdError) this.arg3);
                return;
            case 7:
                // Opcodes 7 and 8 pass the same content object and listener, preceded by a string
                // or by a Context.
                POBDsaHtmlContent.c((String) this.arg1, (POBDsaHtmlContent) this.arg2, (POBDsaHtmlContent.OnContentListener) this.arg3);
                return;
            case 8:
                POBDsaHtmlContent.b((Context) this.arg1, (POBDsaHtmlContent) this.arg2, (POBDsaHtmlContent.OnContentListener) this.arg3);
                return;
            case 9:
                com.ironsource.dc.Q((com.ironsource.dc) this.arg1, (AdapterNativeAdData) this.arg2, (AdapterNativeAdViewBinder) this.arg3);
                return;
            // Opcodes 10 and 13 call a method on arg1 itself rather than on a static helper.
            case 10:
                ((com.adsurge.adn.m.e.a) this.arg1).b((com.adsurge.adn.a.m) this.arg2, (com.adsurge.adn.k.f) this.arg3);
                return;
            case 11:
                com.ironsource.e2.b((com.ironsource.e2) this.arg1, (ImpressionDataListener) this.arg2, (Z8) this.arg3);
                return;
            case 12:
                // Opcodes 12, 14 and 15 pass a list or a CustomTabsSession along; 16, 18 and 19
                // pass a Runnable as the last argument.
                com.applovin.impl.e2.a((com.applovin.impl.e2) this.arg1, (com.applovin.impl.d2) this.arg2, (List) this.arg3);
                return;
            case 13:
                ((com.adsurge.adn.n.f.a) this.arg1).a((com.adsurge.adn.n.f) this.arg2, (Exception) this.arg3);
                return;
            case 14:
                com.applovin.impl.f1.a((com.applovin.impl.f1) this.arg1, (List) this.arg2, (CustomTabsSession) this.arg3);
                return;
            case 15:
                com.applovin.impl.f1.b((com.applovin.impl.f1) this.arg1, (com.applovin.impl.g1) this.arg2, (CustomTabsSession) this.arg3);
                return;
            case 16:
                com.applovin.impl.f4.d((com.applovin.impl.f4) this.arg1, (String) this.arg2, (Runnable) this.arg3);
                return;
            case 17:
                com.applovin.impl.f4.f((com.applovin.impl.f4) this.arg1, (View) this.arg2, (List) this.arg3);
                return;
            case 18:
                com.applovin.impl.mediation.h.c((com.applovin.impl.mediation.h) this.arg1, (com.applovin.impl.y2) this.arg2,
                        (Runnable) this.arg3);
                return;
            case 19:
                com.applovin.impl.mediation.h.p((com.applovin.impl.mediation.h) this.arg1, (String) this.arg2, (Runnable) this.arg3);
                return;
            case 20:
                AdRequest.n((io.bidmachine.w1) this.arg1, (MaskedSignals.Builder) this.arg2, (io.bidmachine.internal.u0) this.arg3);
                return;
            case 21:
                BidMachine.b((BidTokenCallback) this.arg1, (Context) this.arg2, (AdPlacementConfig) this.arg3);
                return;
            case 22:
                io.bidmachine.ads.networks.gam.h loader = (io.bidmachine.ads.networks.gam.h) this.arg1;
                io.bidmachine.ads.networks.adaptiverendering.measurer.d task = (io.bidmachine.ads.networks.adaptiverendering.measurer.d) this.arg2;
                AdsFormat adsFormat = (AdsFormat) this.arg3;
                // The task runs synchronously on this thread before the lock is taken, so the lock
                // is not held while it works.
                task.run();
                String str = (String) task.d;
                // The task's d field is the key removed from loader.b's map for this format; if no
                // map exists for the format, nothing is removed.
                synchronized (loader.c) {
                    Map map = (Map) loader.b.get(adsFormat);
                    if (map != null) {
                        map.remove(str);
                    }
                }
                return;
            case 23:
                io.bidmachine.ads.networks.gam.m gamAd = (io.bidmachine.ads.networks.gam.m) this.arg1;
                Context context = (Context) this.arg2;
                com.facebook.ads.a loadListener = (com.facebook.ads.a) this.arg3;
                try {
                    // f is set to 2 before d runs, so the value is already in place if d throws.
                    // Any Throwable, Errors included, is caught, handed to core.a.i, and then the
                    // listener's H is called.
                    gamAd.f = 2;
                    gamAd.d(context, loadListener);
                    return;
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    io.bidmachine.utils.a.e("Exception loading InternalGAM object", error);
                    loadListener.H();
                    return;
                }
            case 24:
                io.bidmachine.ads.networks.gam.o gamShowAd = (io.bidmachine.ads.networks.gam.o) this.arg1;
                Activity activity = (Activity) this.arg2;
                io.bidmachine.ads.networks.gam.d showListener = (io.bidmachine.ads.networks.gam.d) this.arg3;
                try {
                    // Same pattern as opcode 23, with state 4 and g. On failure the listener must
                    // be a gam.c whose a field holds a SharedStateHolder with an AdProcessCallback
                    // store; any other shape throws ClassCastException inside the catch block, and
                    // that exception leaves run.
                    gamShowAd.f = 4;
                    gamShowAd.g(activity, showListener);
                    return;
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    io.bidmachine.utils.a showError = io.bidmachine.utils.a.e("Exception showing InternalGAM object", error);
                    ((AdProcessCallback) ((SharedStateHolder) ((io.bidmachine.ads.networks.gam.c) showListener).a).store).processShowFail(showError);
                    return;
                }
            case 25:
                io.bidmachine.ads.networks.gam_dynamic.p dynamicAd = (io.bidmachine.ads.networks.gam_dynamic.p) this.arg1;
                Context context2 = (Context) this.arg2;
                io.bidmachine.ads.networks.gam_dynamic.d0 dynamicLoadListener = (io.bidmachine.ads.networks.gam_dynamic.d0) this.arg3;
                try {
                    // Like opcode 23 for the dynamic ad: h becomes 2 before d, and a failure goes
                    // to the listener's a method together with the ad and a wrapped error.
                    dynamicAd.h = 2;
                    dynamicAd.d(context2, dynamicLoadListener);
                    return;
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    dynamicLoadListener.a(dynamicAd, io.bidmachine.utils.a.e("Exception loading InternalAd object", error));
                    return;
                }
            case 26:
                io.bidmachine.ads.networks.gam_dynamic.t dynamicShowAd = (io.bidmachine.ads.networks.gam_dynamic.t) this.arg1;
                Activity activity2 = (Activity) this.arg2;
                io.bidmachine.ads.networks.gam_dynamic.j dynamicShowListener = (io.bidmachine.ads.networks.gam_dynamic.j) this.arg3;
                // getClass works as a null check here: a null ad throws NullPointerException
                // before the try, so that failure is not reported to the listener.
                dynamicShowAd.getClass();
                try {
                    // Like opcode 24, but h becomes 4, i shows the ad, and the failure path needs
                    // the listener to be a gam_dynamic.g.
                    dynamicShowAd.h = 4;
                    dynamicShowAd.i(activity2, dynamicShowListener);
                    return;
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                    io.bidmachine.utils.a showError = io.bidmachine.utils.a.e("Exception showing InternalAd object", error);
                    ((AdProcessCallback) ((SharedStateHolder) ((io.bidmachine.ads.networks.gam_dynamic.g) dynamicShowListener).a).store)
                            .processShowFail(showError);
                    return;
                }
            case 27:
                Context context3 = (Context) this.arg1;
                io.bidmachine.media3.exoplayer.z player = (io.bidmachine.media3.exoplayer.z) this.arg2;
                io.bidmachine.media3.exoplayer.analytics.h sessionHolder = (io.bidmachine.media3.exoplayer.analytics.h) this.arg3;
                // getSystemService returns null when the service is not available. In that case
                // the branch only logs and returns, and it registers no listener and records no
                // session id.
                MediaMetricsManager metricsManager = (MediaMetricsManager) context3.getSystemService("media_metrics");
                if (metricsManager != null) {
                    playbackListener = new io.bidmachine.media3.exoplayer.analytics.g(context3, metricsManager.createPlaybackSession());
                }
                if (playbackListener == null) {
                    io.bidmachine.media3.common.util.a.A("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                io.bidmachine.media3.exoplayer.analytics.d analyticsCollector = player.s_2;
                analyticsCollector.getClass();
                // The listener is added to the player's analytics collector before its session id
                // is published.
                analyticsCollector.g.a(playbackListener);
                LogSessionId sessionId = playbackListener.d.getSessionId();
                // Locking the holder makes the check and the write one step for threads that
                // synchronize on the same holder. The stored id is tested with
                // MetricsCompat.isUnset and passed to util.a.h before it is replaced.
                synchronized (sessionHolder) {
                    com.facebook.ads.a sessionState = sessionHolder.a;
                    sessionState.getClass();
                    LogSessionId logSessionId = (LogSessionId) sessionState.c;
                    LogSessionId noneSessionId = LogSessionId.LOG_SESSION_ID_NONE;
                    io.bidmachine.media3.common.util.a.h(MetricsCompat.isUnset(logSessionId));
                    sessionState.c = sessionId;
                }
                return;
            case 28:
                io.bidmachine.media3.exoplayer.n0 playerHolder = (io.bidmachine.media3.exoplayer.n0) this.arg1;
                PeriodListSource periodSource = (PeriodListSource) this.arg2;
                io.bidmachine.media3.exoplayer.source.c0 readingPeriod = (io.bidmachine.media3.exoplayer.source.c0) this.arg3;
                io.bidmachine.media3.exoplayer.analytics.d collector = playerHolder.c;
                // The reporting state is rebuilt from a frozen copy of the new period list.
                PeriodList periods = periodSource.toList();
                ReportManager reportManager = collector.e;
                io.bidmachine.media3.common.k0 currentPlayer = collector.h;
                currentPlayer.getClass();
                reportManager.periods = FrozenList.copyOf(periods);
                if (!periods.isEmpty()) {
                    reportManager.head = (io.bidmachine.media3.exoplayer.source.c0) periods.get(0);
                    // readingPeriod is null-checked only when the list is non-empty; an empty list
                    // leaves head and latest unchanged.
                    readingPeriod.getClass();
                    reportManager.latest = readingPeriod;
                }
                // A media source is chosen only when current is unset, so an existing choice
                // survives a new period list.
                if ((io.bidmachine.media3.exoplayer.source.c0) reportManager.current == null) {
                    reportManager.current = ReportManager.selectMediaSource(currentPlayer, (FrozenList) reportManager.periods,
                            (io.bidmachine.media3.exoplayer.source.c0) reportManager.head,
                            (io.bidmachine.media3.common.m0) reportManager.period);
                }
                // The update is sent even for an empty list. j() is read from the player cast to
                // z, and any other player type throws ClassCastException.
                reportManager.dispatchUpdate(((io.bidmachine.media3.exoplayer.z) currentPlayer).j());
                return;
            // Any opcode without its own case lands here and calls e0.a with a SurfaceView and
            // arg3.
            default:
                ((io.bidmachine.media3.ui.e0) this.arg1).a((SurfaceView) this.arg2, (com.facebook.c) this.arg3);
                return;
        }
    }
}
