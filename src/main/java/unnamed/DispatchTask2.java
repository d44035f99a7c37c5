/*
 * Packs a deferred call into a Runnable: an int id picks the branch in run, and two untyped slots
 * carry the receiver and argument, each cast to the type that branch expects. Most branches
 * forward both values to a static helper on another component. A few carry their logic inline:
 * reporting purchase history, sending a metric, rescheduling a periodic indexing task, and sending
 * an indexing request only when its digest changes.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.room.TransactionExecutor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.facebook.AccessToken;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.W1;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.tiktok.util.JSON;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred calls, selected by its id.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run, and any value outside 0 to 28 takes the default branch.
     */
    public final int id;
    /**
     * Receiver of the forwarded call, or the first input in the inline branches, and typed only by
     * the branch that reads it.
     */
    public final Object target;
    public final Object argument;

    public DispatchTask2(final int id, final Object target, final Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes id to 3, the branch that runs the init task with this target and flag.
     */
    public DispatchTask2(final AppEventLogger target, final AtomicBoolean argument, final SdkConfig config) {
        this.id = 3;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int id = this.id;
        // If the stored objects don't match the types the id's branch casts to, run throws a
        // ClassCastException.
        switch (id) {
            case 0:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
            case 1: {
                // Records are reported one at a time. A record whose JSON build throws is skipped,
                // and the rest still go out.
                final AppEventLogger eventLogger = (AppEventLogger) this.target;
                final ArrayList records = (ArrayList) this.argument;
                if (!records.isEmpty()) {
                    final int size = records.size();
                    int index = 0;
                    while (index < size) {
                        final Object item = records.get(index);
                        index++;
                        final PurchaseRecord2 purchaseRecord = (PurchaseRecord2) item;
                        JSONObject build;
                        try {
                            build = JSON.build();
                            final boolean autoTracked = purchaseRecord.autoTracked;
                            final JSONObject purchase = purchaseRecord.purchase;
                            final JSONObject skuDetails = purchaseRecord.skuDetails;
                            if (autoTracked) {
                                JSON.putObject(build, "type", "auto");
                            }
                            JSON.putObject(build, "currency", JSON.getString(skuDetails, "price_currency_code"));
                            double doubleValue = 0.0;
                            try {
                                // Converts micros to currency units, so 1990000 micros gives 1.99.
                                // If the conversion throws, value stays 0.0.
                                doubleValue = BigDecimal.valueOf(JSON.getLong(skuDetails, "price_amount_micros", 0L) / 1E06)
                                        .doubleValue();
                            } catch (final Throwable t) {
                            }
                            JSON.putDouble(build, "value", doubleValue);
                            // purchaseState, with 1 passed as the fallback, is written as a double
                            // under code.
                            JSON.putDouble(build, "code", JSON.getInt(purchase, "purchaseState", 1));
                            final JSONObject build2 = JSON.build();
                            JSON.putObject(build2, "purchase", purchase);
                            JSON.putObject(build2, "sku", skuDetails);
                            // The raw purchase and SKU objects are kept together under
                            // original_json.
                            JSON.putObject(build, "original_json", build2);
                            JSON.putObject(build, "contents", SdkUtils.buildProductDetails(purchaseRecord));
                            JSON.putObject(build, "order", SdkUtils.buildPurchaseJson(purchaseRecord));
                        } catch (final Throwable t) {
                            build = null;
                        }
                        if (build != null) {
                            purchaseRecord.getClass();
                            // Each successfully built record becomes its own __purchase_history
                            // event.
                            eventLogger.track("__purchase_history", build, null, false);
                        }
                    }
                }
                return;
            }
            case 2: {
                final String name = (String) this.target;
                final JSONObject meta = (JSONObject) this.argument;
                // The whole metric path is skipped while the static monitor flag is off.
                if (AppEventLogger.monitorEnabled) {
                    JSONObject header;
                    try {
                        header = AbstractRequestEncoder.getRequestHeader();
                    } catch (final Throwable t) {
                        // If the request header can't be built, a fresh JSON.build() object is
                        // used instead, so the metric is still assembled.
                        header = JSON.build();
                    }
                    final JSONObject build3 = JSON.build();
                    JSON.putObject(build3, "type", "metric");
                    JSON.putObject(build3, "name", name);
                    if (meta != null) {
                        JSON.putObject(build3, "meta", meta);
                    }
                    // Resulting shape: the header gets a monitor entry holding type metric, the
                    // name and the optional meta.
                    JSON.putObject(header, "monitor", build3);
                    final MetricMonitor monitor = MetricSinkHolder.monitor;
                    try {
                        // With no registered sink the metric is dropped, and failures while
                        // sending are swallowed.
                        if (MetricSinkHolder.sink != null) {
                            final MetricSink sink = MetricSinkHolder.sink;
                            final String payload = header.toString();
                            System.currentTimeMillis();
                            sink.send(0, payload);
                        }
                    } catch (final Throwable t) {
                    }
                }
                return;
            }
            case 3:
                new TtInitTask((EventClient) this.target, (AtomicBoolean) this.argument).run();
                return;
            // This and the later single-call branches only cast both slots and pass them to a
            // static helper. Id 6 passes the Runnable target before the executor argument.
            case 4:
                TimeLimiter.a((TimeLimiter) this.target, (StartStopToken) this.argument);
                return;
            case 5:
                TpatSender.a((TpatSender) this.target, (String) this.argument);
                return;
            case 6:
                TransactionExecutor.a((Runnable) this.target, (TransactionExecutor) this.argument);
                return;
            case 7:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.target,
                        (Uri) this.argument);
                return;
            case 8:
                UnclosedAdDetector.c((UnclosedAdDetector) this.target, (String) this.argument);
                return;
            case 9:
                UnityAdsImplementation.b((IUnityAdsLoadListener) this.target, (String) this.argument);
                return;
            case 10: {
                final ComponentContainer componentContainer = (ComponentContainer) this.target;
                final List list = (List) this.argument;
                ((ListConsumer) componentContainer.secondary).accept((String) componentContainer.primary, list);
                return;
            }
            case 11:
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) this.target,
                        (VideoSize) this.argument);
                return;
            case 12:
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.f(
                        (androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) this.target,
                        (androidx.media3.common.VideoSize) this.argument);
                return;
            case 13:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) this.target,
                        (String) this.argument);
                return;
            case 14:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.target,
                        (Exception) this.argument);
                return;
            case 15:
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.b(
                        (androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) this.target,
                        (Exception) this.argument);
                return;
            case 16:
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.i(
                        (androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) this.target,
                        (String) this.argument);
                return;
            case 17: {
                final IndexingJobScheduler scheduler = (IndexingJobScheduler) this.target;
                final IndexingTask indexingTask = (IndexingTask) this.argument;
                // Both indexing branches do nothing while ErrorReporter lists this class as
                // disabled.
                if (!ErrorReporter.disabledClasses.contains(IndexingJobScheduler.class)) {
                    try {
                        try {
                            final Timer current = scheduler.timer;
                            if (current != null) {
                                // Cancels the previous timer before replacing it. Clearing
                                // lastHash makes the next digest compare against null, so the
                                // first request after a reschedule is always sent.
                                current.cancel();
                            }
                            scheduler.lastHash = null;
                            final Timer timer = new Timer();
                            // Runs first immediately, then every 1000 ms at a fixed rate on the
                            // Timer's own background thread.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                            scheduler.timer = timer;
                        } catch (final Exception ex) {
                            Log.e(IndexingJobScheduler.TAG, "Error scheduling indexing job", ex);
                        }
                    } catch (final Throwable t) {
                        // Exceptions from scheduling are logged, and any other Throwable is
                        // reported against this class.
                        ErrorReporter.report(IndexingJobScheduler.class, t);
                    }
                }
                return;
            }
            case 18: {
                final String s = (String) this.target;
                final IndexingJobScheduler indexingJobScheduler = (IndexingJobScheduler) this.argument;
                if (!ErrorReporter.disabledClasses.contains(IndexingJobScheduler.class)) {
                    try {
                        final byte[] bytes = s.getBytes(CharsetHolder.charset);
                        // MD5 hex digest of the payload, or null when MD5 is unavailable
                        String hashString = null;
                        try {
                            final MessageDigest digest = MessageDigest.getInstance("MD5");
                            digest.update(bytes);
                            final byte[] hash = digest.digest();
                            final StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < hash.length; i++) {
                                final byte value = hash[i];
                                // Shifting and then masking keeps each nibble in 0 to 15 even for
                                // negative bytes: -1 gives f and f, and 10 gives 0 and a. Each
                                // byte yields two characters.
                                builder.append(Integer.toHexString(value >> 4 & 0xf));
                                builder.append(Integer.toHexString(value & 0xf));
                            }
                            hashString = builder.toString();
                        } catch (final NoSuchAlgorithmException ex) {
                        }
                        final Date expiry = AccessToken.m;
                        final AccessToken token = com.facebook.appevents.g.o();
                        // The request is sent when no digest was computed or the digest differs
                        // from lastHash, and sendRequest receives the digest along with the
                        // request.
                        if (hashString == null || !hashString.equals(indexingJobScheduler.lastHash)) {
                            final String tag = IndexingJobScheduler.TAG;
                            indexingJobScheduler.sendRequest(
                                    IndexingRequestFactory.create(s, token, com.facebook.r.b()), hashString);
                        }
                    } catch (final Throwable t) {
                        // Any Throwable in this branch is reported against this class instead of
                        // propagating.
                        ErrorReporter.report(IndexingJobScheduler.class, t);
                    }
                }
                return;
            }
            case 19:
                ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
                return;
            case 20:
                VungleInitializer.c((VungleInitializer) this.target, (VungleError) this.argument);
                return;
            case 21:
                VungleInternal.a((BidTokenCallback) this.target, (TokenResult) this.argument);
                return;
            case 22:
                VungleWebClient.a((VungleWebClient) this.target, (WebView) this.argument);
                return;
            case 23:
                W1.a((W1) this.target, (InMobiAudio) this.argument);
                return;
            case 24:
                WeiCpt.g((WeiCpt) this.target, (com.mbridge.msdk.config.component.wei.model.a) this.argument);
                return;
            case 25:
                WorkForegroundRunnable.a((WorkForegroundRunnable) this.target, (SettableFuture) this.argument);
                return;
            case 26:
                WorkerWrapper.a((WorkerWrapper) this.target, (ListenableFuture) this.argument);
                return;
            case 27:
                com.mbridge.msdk.config.component.pipeline.a.c((com.mbridge.msdk.config.component.pipeline.a) this.target,
                        (com.mbridge.msdk.config.component.base.b) this.argument);
                return;
            case 28:
                com.applovin.impl.adview.a.a((com.applovin.impl.adview.a) this.target, (MotionEvent) this.argument);
                return;
            // Any id not listed above, including values past 28, lands here.
            default:
                com.applovin.impl.adview.a.t((com.applovin.impl.adview.a) this.target, (WebView) this.argument);
                return;
        }
    }
}
