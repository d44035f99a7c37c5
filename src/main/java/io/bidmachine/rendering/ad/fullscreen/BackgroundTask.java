/*
 * A single Runnable type that packs a kind code and three untyped arguments, so many deferred
 * actions can be posted to executors and handlers without a class apiece. run casts the three
 * slots to the types the kind expects and performs that action. Kinds 0 and 1 forward a
 * viewability result to an ad's listener, 2 opens a URL and reports through a callback, and 3
 * clears a measurer's pending items and posts a runnable. Kinds 4 and 5 fill request builders with
 * identifiers and device signals, 6 resolves redirects before opening, and the rest delegate to
 * static helpers. Kind 2 is the only branch that creates another task, of kind 6.
 */
package io.bidmachine.rendering.ad.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.adsurge.adn.a.m;
import com.adsurge.adn.k.x;
import com.adsurge.adn.k.z;
import com.adsurge.adn.q.s;
import com.adsurge.adn.q.u;
import com.applovin.impl.c5;
import com.applovin.impl.d5;
import com.applovin.impl.k7;
import com.applovin.impl.l8;
import com.applovin.impl.o8;
import com.applovin.impl.p5;
import com.applovin.impl.s4;
import com.applovin.impl.sdk.n;
import com.applovin.impl.t2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.facebook.internal.d0;
import com.inmobi.media.ci;
import com.inmobi.media.g1;
import com.inmobi.media.ja;
import com.inmobi.media.l1;
import com.inmobi.media.tj;
import com.inmobi.media.va;
import com.inmobi.media.vo;
import com.inmobi.media.wj;
import com.inmobi.media.y3;
import com.ironsource.l5;
import com.ironsource.ne;
import com.ironsource.vb;
import com.ironsource.vb$a;
import com.ironsource.x2;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import io.bidmachine.AdvertisingIdProvider;
import io.bidmachine.BidMachineUtils;
import io.bidmachine.DeviceInfo;
import io.bidmachine.InitContext;
import io.bidmachine.InitDataProvider;
import io.bidmachine.ads.networks.gam_dynamic.PlayerError;
import io.bidmachine.internal.StringTransformer;
import io.bidmachine.media3.exoplayer.drm.j;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.rendering.ad.AdListener;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.measurer.Measurer;
import io.bidmachine.util.CallbackExecutor;
import io.bidmachine.util.OpenUrlResult;
import io.bidmachine.util.ResultDispatcher;
import io.bidmachine.util.Utils;
import io.bidmachine.util.viewabilitytracker.model.ViewabilityResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import unnamed.ArrayUtils2;
import unnamed.CollectionUtils;
import unnamed.EmptySets;
import unnamed.FailureResult;
import unnamed.Param;
import unnamed.Payload;
import unnamed.ResultUtils;
import unnamed.StringUtils;
import unnamed.UnitValue;
import unnamed.ValueSupplier;

public final class BackgroundTask implements Runnable {

    /**
     * Selects the branch in run. It must match the objects stored in the three slots, or a
     * mismatched slot fails with a ClassCastException.
     */
    public final int kind;
    /**
     * The meaning of the argument slots depends entirely on kind; each branch reads all three.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Logs the call and returns quietly when the intent is null. Otherwise it reports the intent
     * to the click detector and then starts the activity. Exceptions from startActivity, such as
     * no app handling the intent, propagate to the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        BrandSafetyUtils.detectAdClick(intent, "io.bidmachine");
        context.startActivity(intent);
    }

    /**
     * Fixes kind to 2, so this task always opens the given URI and reports the outcome through the
     * callback.
     */
    public BackgroundTask(j owner, Context context, Uri uri, CallbackExecutor callback) {
        this.kind = 2;
        this.first = context;
        this.second = uri;
        this.third = callback;
    }

    /**
     * The general constructor. The caller must pass objects whose types match the casts run
     * performs for this kind.
     */
    public BackgroundTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run () {
        switch (this.kind) {
            // Forwards the viewability result and error to the full-screen ad's listener. If no
            // listener is set, the result is dropped.
            case 0: {
                FullScreenAd fullScreenAd = (FullScreenAd) this.first;
                ViewabilityResult viewabilityResult = (ViewabilityResult) this.second;
                PlayerError playerError = (PlayerError) this.third;
                d0 listener = fullScreenAd.listener;
                if (listener != null) {
                    listener.s(fullScreenAd, viewabilityResult, playerError);
                    return;
                }
                return;
            }
            // The same forwarding for an ad view, through AdListener.onViewabilityResult; it is
            // dropped when no listener is set.
            case 1: {
                AdView adView = (AdView) this.first;
                ViewabilityResult viewabilityResult = (ViewabilityResult) this.second;
                PlayerError playerError = (PlayerError) this.third;
                AdListener listener = adView.listener;
                if (listener != null) {
                    listener.onViewabilityResult(adView, viewabilityResult, playerError);
                    return;
                }
                return;
            }
            // An empty URI string or an empty prepared URL reports FAILURE at once. Otherwise,
            // flags read from the prepared URL pick one of three strategies: open the raw URL
            // directly, resolve redirects on a background thread, or open the prepared URL on this
            // thread.
            case 2: {
                OpenUrlResult failure = OpenUrlResult.FAILURE;
                Context context = (Context) this.first;
                Uri uri = (Uri) this.second;
                CallbackExecutor callback = (CallbackExecutor) this.third;
                String url = uri.toString();
                if (url == null || url.length() == 0) {
                    callback.execute(failure);
                    return;
                }
                // The resolved and direct openings use the application context, while the raw-URL
                // path starts the activity from the context that was passed in.
                Context applicationContext = context.getApplicationContext();
                String preparedUrl = Utils.prepareUrl(url);
                if (preparedUrl == null || preparedUrl.length() == 0) {
                    callback.execute(failure);
                    return;
                }
                // A parse failure is swallowed and treated as having no flags, so an unparseable
                // URL falls through to the other strategies instead of failing.
                Uri preparedUri = null;
                try {
                    preparedUri = Utils.parseUri(preparedUrl);
                } catch (Throwable ignored) {
                }
                // Flags come in the "bmcp" query parameter, separated by underscores.
                Set flags;
                if (preparedUri == null) {
                    flags = EmptySets.EMPTY;
                } else {
                    String queryParameter = preparedUri.getQueryParameter("bmcp");
                    Iterable parts = (Iterable) StringUtils.split(queryParameter == null ? "" : queryParameter,
                            new String[]{"_"}, 0, 6);
                    // Blank pieces are dropped before the set is built. For example, a value of
                    // lraw__rcp yields the set {lraw, rcp}, and a missing parameter yields an
                    // empty set.
                    ArrayList list = new ArrayList<>();
                    for (Object part : parts) {
                        if (!StringUtils.isBlank((String) part)) {
                            list.add(part);
                        }
                    }
                    flags = CollectionUtils.toSet(list);
                }
                // With lraw, the original unprepared URL is opened rather than the prepared one.
                if (flags.contains("lraw")) {
                    // "rcp" removes the "bmcp" parameter from the original url before opening it.
                    if (flags.contains("rcp")) {
                        Uri originalUri = null;
                        try {
                            originalUri = Utils.parseUri(url);
                        } catch (Throwable ignored) {
                        }
                        if (originalUri != null) {
                            // The exclusion list has one entry, so the emptiness check always
                            // passes. The query is cleared, and every parameter except the
                            // excluded one is copied back.
                            Collection excluded = (Collection) ArrayUtils2.toList(new String[]{"bmcp"});
                            if (!excluded.isEmpty()) {
                                Uri.Builder builder = originalUri.buildUpon().clearQuery();
                                Utils.copyQueryParametersExcept(builder, originalUri, excluded);
                                originalUri = builder.build();
                            }
                            // If the original URL cannot be parsed, url stays unchanged and still
                            // carries its flags parameter.
                            url = originalUri.toString();
                        }
                    }
                    Uri targetUri = null;
                    try {
                        targetUri = Utils.parseUri(url);
                    } catch (Throwable ignored) {
                    }
                    if (targetUri == null) {
                        callback.execute(failure);
                    } else {
                        Object result;
                        // Any throwable from building the intent, starting the activity or running
                        // the success callback is caught and turned into a FAILURE callback.
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", targetUri);
                            intent.setFlags(268435456);
                            startActivitySafely(context, intent);
                            callback.execute(OpenUrlResult.SUCCESS);
                            result = UnitValue.INSTANCE;
                        } catch (Throwable th) {
                            result = new FailureResult(th);
                        }
                        if (ResultUtils.exceptionOf(result) != null) {
                            callback.execute(failure);
                        }
                    }
                } else if (Utils.needsResolving(preparedUrl)) {
                    // Resolution runs as a kind 6 task on a fresh single-thread executor, off the
                    // calling thread. shutdown lets that one task finish and then ends the thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(
                            new BackgroundTask(6, applicationContext, preparedUrl, callback));
                    executor.shutdown();
                } else {
                    // With neither lraw nor a redirect to resolve, the prepared URL is opened on
                    // this thread and its result is dispatched to the callback.
                    ResultDispatcher.dispatch(Utils.openUrl(applicationContext, preparedUrl), callback);
                }
                return;
            }
            case 3: {
                Measurer measurer = (Measurer) this.first;
                Handler handler = (Handler) this.second;
                Runnable runnable = (Runnable) this.third;
                // The list is cleared on this thread before the runnable is posted, so the
                // runnable sees an empty list unless items are added in between.
                measurer.pendingItems.clear();
                handler.post(runnable);
                return;
            }
            case 4: {
                InitContext initContext = (InitContext) this.first;
                InitRequest.Builder host = (InitRequest.Builder) this.second;
                InitDataProvider dataProvider = (InitDataProvider) this.third;
                // The advertising id is refreshed from the context before it is read into the init
                // request.
                AdvertisingIdProvider.update(initContext.context);
                host.setIfa(AdvertisingIdProvider.getAdvertisingId(initContext.context));
                String vendorId = (String) dataProvider.vendorId.value;
                // The vendor id is set only when it is non-empty; otherwise the builder keeps
                // whatever it already held.
                if (!TextUtils.isEmpty(vendorId)) {
                    host.setIfv(vendorId);
                    return;
                }
                return;
            }
            case 5: {
                DeviceInfo deviceInfo = (DeviceInfo) this.first;
                MaskedSignals.Builder host = (MaskedSignals.Builder) this.second;
                StringTransformer stringTransformer = (StringTransformer) this.third;
                // Model and hardware version are handled independently. Each present value goes
                // through a static helper and then the string transformer before it is set, and a
                // null value leaves its field untouched.
                String model = deviceInfo.getModel();
                if (model != null) {
                    host.setModel(BidMachineUtils.asString(stringTransformer.transform(
                            com.facebook.appevents.j.q(model))));
                }
                String hwv = deviceInfo.getHWV();
                if (hwv != null) {
                    host.setHwv(BidMachineUtils.asString(stringTransformer.transform(
                            com.facebook.appevents.j.q(hwv))));
                    return;
                }
                return;
            }
            case 6: {
                Context context = (Context) this.first;
                String url = (String) this.second;
                CallbackExecutor callback = (CallbackExecutor) this.third;
                // This runs on the executor thread created by kind 2, so the callback is
                // dispatched from that background thread, not the caller's.
                String resolvedUrl = BidMachineUtils.resolveRedirects(url);
                ResultDispatcher.dispatch(Utils.openUrl(context, resolvedUrl), callback);
                return;
            }
            // Kinds 7 through 28 and the default only unpack the three slots with the casts shown
            // and delegate. Those cast types are the contract for whoever builds these tasks.
            case 7: {
                ja.a((ja) this.first, (g1) this.second, (Context) this.third);
                return;
            }
            case 8: {
                ja.a((ja) this.first, (ci) this.second, (Context) this.third);
                return;
            }
            case 9: {
                k7.b((com.applovin.impl.sdk.k) this.first, (String) this.second, (com.applovin.impl.sdk.ad.b) this.third);
                return;
            }
            case 10: {
                l1.a((l1) this.first, (ValueSupplier) this.second, (Function1) this.third);
                return;
            }
            case 11: {
                l8.a((l8) this.first, (com.applovin.impl.sdk.network.e) this.second, (AppLovinPostbackListener) this.third);
                return;
            }
            case 12: {
                n.a((n) this.first, (Long) this.second, this.third);
                return;
            }
            case 13: {
                ((com.adsurge.adn.v.n.a) this.first).b((m) this.second, (com.adsurge.adn.k.f) this.third);
                return;
            }
            case 14: {
                o8.b((WebView) this.first, (String) this.second, (s4) this.third);
                return;
            }
            case 15: {
                p5.e((p5) this.first, (d5) this.second, (c5.a) this.third);
                return;
            }
            case 16: {
                s4.e((s4) this.first, (Executor) this.second, (s4.b) this.third);
                return;
            }
            case 17: {
                t2.E((MaxAdReviewListener) this.first, (String) this.second, (MaxAd) this.third);
                return;
            }
            case 18: {
                tj.a((wj) this.first, (ImageView) this.second, (Param) this.third);
                return;
            }
            case 19: {
                com.ironsource.sdk.controller.v.b((com.ironsource.sdk.controller.v) this.first, (Context) this.second, (CountDownLatch) this.third);
                return;
            }
            case 20: {
                va.a((ci) this.first, (va) this.second, (String) this.third);
                return;
            }
            case 21: {
                vb.d((Context) this.first, (LevelPlayInitRequest) this.second, (LevelPlayInitListener) this.third);
                return;
            }
            case 22: {
                vb.b((ne) this.first, (LevelPlayInitListener) this.second, (ne) this.third);
                return;
            }
            case 23: {
                vb$a.b((LevelPlayInitListener) this.first, (l5) this.second, (ne) this.third);
                return;
            }
            case 24: {
                com.applovin.impl.w1.f((com.applovin.impl.w1) this.first, (com.applovin.impl.b) this.second, (s4) this.third);
                return;
            }
            case 25: {
                ((x) this.first).a((Payload) this.second, (u.b) this.third);
                return;
            }
            case 26: {
                x2.K((x2) this.first, (View) this.second, (FrameLayout.LayoutParams) this.third);
                return;
            }
            case 27: {
                y3.a((y3) this.first, (ViewGroup) this.second, (vo) this.third);
                return;
            }
            case 28: {
                ((z.a) this.first).a((Pair) this.second, (s) this.third);
                return;
            }
            // Every kind not matched above ends up here, including negative ones. A mistyped kind
            // therefore surfaces as a ClassCastException unless its slots happen to fit these
            // casts.
            default: {
                ((z.a) this.first).a((Pair) this.second, (Exception) this.third);
            }
        }
    }
}
