/*
 * Runnable that holds five arguments and a mode number. When run, it casts the arguments to the
 * types that mode expects and carries out one task. Modes 0, 1, 4, 5, 7, 8, 12, 13 and the default
 * hand their arguments to another method or task object. Modes 2, 3, 6, 9, 10 and 11 hold their
 * own logic: future chaining, screenshot delivery, a public key fetch, building MRAID views, and
 * filling identifier fields. Any Throwable from a mode passes through rethrow unchanged, so
 * checked exceptions leave run even though Runnable declares none.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.work.WorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.ChartboostError;
import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.vb$a;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.vungle.ads.internal.downloader.Downloader;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.load.MraidJsLoader;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.util.PathProvider;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.iab.mraid.MraidView$Builder;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 13 have their own case, and any other value takes the
     * default LevelPlay initialisation.
     */
    public final int mode;
    /**
     * Arguments whose meaning depends on mode; each case casts them in order, so a wrong type
     * shows up as ClassCastException only when run is called, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public MultiTaskRunnable(Object task1, Object task2, Object task3, Object task4, Object task5, int i) {
        mode = i;
        first = task1;
        second = task2;
        third = task3;
        fourth = task4;
        fifth = task5;
    }

    public final void run() {
        try {
            switch (this.mode) {
                case 0:
                    // Mode 0 passes the audio track, listener, handler, track config and condition
                    // variable, in that order, to DefaultAudioSink.a.
                    DefaultAudioSink.a((AudioTrack) first, (AudioSink.Listener) second, (Handler) third, (AudioSink.AudioTrackConfig) fourth, (ConditionVariable) fifth);
                    return;
                case 1:
                    // Mode 1 builds a ScreenshotShownTask from the five arguments and runs it at
                    // once on the current thread.
                    new ScreenshotShownTask((FeedbackDialogController) first, (ResultCallback2) second, (Bitmap) third, (String) fourth, (ResultCallback2) fifth).run();
                    return;
                case 2:
                    // Mode 2 links futures. If currentFrameFuture has already finished,
                    // combinedFuture adopts frameFuture's outcome through setFuture, and nothing
                    // else happens.
                    BaseFuture currentFrameFuture = (TaskFuture) first;
                    BaseFuture combinedFuture = (SettableResultFuture) second;
                    ListenableFuture<?> frameFuture = (ListenableFuture<?>) third;
                    Future<?> combinedFutureBase = (ListenableFuture<?>) fourth;
                    AtomicReference state = (RunState) fifth;

                    if (currentFrameFuture.isDone()) {
                        combinedFuture.setFuture(frameFuture);
                        return;
                    }

                    // Otherwise, if combinedFutureBase was cancelled, the state moves from NOT_RUN
                    // to CANCELLED by compare-and-set, so only the caller that wins the swap
                    // cancels currentFrameFuture. If neither condition holds, the run does
                    // nothing.
                    if (combinedFutureBase.isCancelled()) {
                        int i = RunState.FLAGS;
                        if (state.compareAndSet(RunStateValue.NOT_RUN, RunStateValue.CANCELLED)) {
                            currentFrameFuture.cancel(false);
                            return;
                        }
                        return;
                    }
                    return;
                case 3:
                    FeedbackPresenter feedbackPresenter = (FeedbackPresenter) first;
                    ScreenshotListener logListener2 = (ScreenshotListener) second;
                    Bitmap screenshot = (Bitmap) third;
                    String logFilePath2 = (String) fourth;
                    ScreenshotListener dismissListener2 = (ScreenshotListener) fifth;

                    // Mode 3 hands the screenshot to the listener with a callback that carries the
                    // presenter and the log file path, then tells the dismiss listener, which may
                    // be null and is then skipped.
                    logListener2.onScreenshot(screenshot, new FeedbackPresenterCallback(feedbackPresenter, logFilePath2, 1));
                    if (dismissListener2 != null) {
                        dismissListener2.onDismiss();
                        return;
                    }
                    return;
                case 4:
                    MediationServiceImpl mediationService = (MediationServiceImpl) first;
                    com.applovin.impl.c3 adapterApiHandler = (com.applovin.impl.c3) second;
                    com.applovin.impl.mediation.h adapterParameters = (com.applovin.impl.mediation.h) third;
                    Activity activity = (Activity) fourth;
                    com.applovin.impl.mediation.ads.a.a_2 adLoadListener = (com.applovin.impl.mediation.ads.a.a_2) fifth;

                    MediationServiceImpl.e(mediationService, adapterApiHandler, adapterParameters, activity, adLoadListener);
                    return;
                case 5:
                    MraidJsLoader.a((MraidJsLoader.DownloadResultListener) first, (AdPayload) second, (PathProvider) third, (Downloader) fourth, (VungleThreadPoolExecutor) fifth);
                    return;
                case 6:
                    URL publicKeyUrl = (URL) first;
                    PolicyState policyState = (PolicyState) second;
                    String publicKeyField = (String) third;
                    ReentrantLock lock = (ReentrantLock) fourth;
                    Condition condition = (Condition) fifth;

                    // These getClass calls act as null checks: a null field name or connection
                    // throws NullPointerException here, outside the inner try, so the error leaves
                    // through rethrow.
                    publicKeyField.getClass();
                    URLConnection urlConnection = publicKeyUrl.openConnection();
                    urlConnection.getClass();
                    HttpURLConnection connection = (HttpURLConnection) urlConnection;

                    // Mode 6 fetches a JSON document from the URL and stores the named string
                    // field in policyState.publicKey. Read and parse failures are logged with
                    // Log.d and not thrown.
                    try {
                        try {
                            InputStream stream = connection.getInputStream();
                            stream.getClass();
                            Charset utf8 = TextCharsets.UTF_8;
                            InputStreamReader reader = new InputStreamReader(stream, utf8);
                            BufferedReader bufferedReader = new BufferedReader(reader, 8 * 1024);
                            // The body is decoded as UTF-8 through an 8 KiB buffered reader and
                            // read into one string by Logger2.readFully.
                            String jsonResponse = Logger2.readFully(bufferedReader);
                            connection.getInputStream().close();
                            JSONObject json = new JSONObject(jsonResponse);
                            // optString does not return null for a missing field, so publicKey is
                            // overwritten whenever the JSON parses.
                            policyState.publicKey = json.optString(publicKeyField);
                        } catch (Exception e) {
                            String logTag = Coroutines.class.getName();
                            String errorMessage = e.getMessage();
                            // Exceptions without a message are logged with a fixed text instead.
                            if (errorMessage == null) {
                                errorMessage = "Error getting public key";
                            }
                            Log.d(logTag, errorMessage);
                        }
                    } finally {
                        // Runs after success and failure alike. It disconnects, then signals the
                        // condition while holding its lock, as Condition.signal requires, waking
                        // one thread waiting on it, if any.
                        connection.disconnect();
                        lock.lock();
                        try {
                            condition.signal();
                        } finally {
                            lock.unlock();
                        }
                    }
                    return;
                case 7:
                    WorkerUpdater.a((WorkManagerImpl) this.first, (String) this.second, (OperationImpl) this.third, (ValueSupplier) this.fourth, (WorkRequest) this.fifth);
                    return;
                case 8:
                    com.applovin.impl.e1.i((com.applovin.impl.e1) first, (View) second, (FrameLayout) third, (ViewTreeObserver) fourth, (GlobalLayoutCallback) fifth);
                    return;
                case 9:
                    io.bidmachine.ads.networks.mraid.c parameters = (io.bidmachine.ads.networks.mraid.c) first;
                    io.bidmachine.unified.f adRequest = (io.bidmachine.unified.f) second;
                    io.bidmachine.ads.networks.mraid.a callback = (io.bidmachine.ads.networks.mraid.a) third;
                    Context context = (Context) fourth;
                    String adMarkupExternal = (String) fifth;

                    // Null check on the markup before any view is built; it sits outside the try
                    // below, so a null markup is rethrown rather than reported as a load failure.
                    adMarkupExternal.getClass();

                    try {
                        // Mode 9 builds an MRAID banner view from the parameters, stores it in
                        // callback.b and loads the markup into it. Any Throwable is logged through
                        // core.a.i, wrapped with a message, and passed to the request's
                        // AdProcessCallback as a load failure.
                        MraidView$Builder builder = new MraidView$Builder(1);
                        builder.b = parameters.h;
                        builder.k = parameters.i;
                        builder.e = new io.bidmachine.ads.networks.adaptiverendering.c(adRequest);
                        builder.f = callback.c;

                        (callback.b = new io.bidmachine.iab.mraid.u(context, builder)).q(adMarkupExternal);
                        return;
                    } catch (Throwable th) {
                        io.bidmachine.core.a.i(th);
                        io.bidmachine.utils.a error = io.bidmachine.utils.a.e("Exception loading MRAID banner object", th);
                        ((AdProcessCallback) ((SharedStateHolder) adRequest).value).processLoadFail(error);
                        return;
                    }
                case 10:
                    io.bidmachine.ads.networks.gam.e gamFullscreen = (io.bidmachine.ads.networks.gam.e) first;
                    io.bidmachine.ads.networks.mraid.c mraidParameters = (io.bidmachine.ads.networks.mraid.c) second;
                    Context context2 = (Context) third;
                    io.bidmachine.unified.h fullscreenRequest = (io.bidmachine.unified.h) fourth;
                    String mrAidMarkup = (String) fifth;

                    mrAidMarkup.getClass();

                    try {
                        // Mode 10 does the same for a fullscreen ad. The provider gets a listener
                        // built from the context, the request and gamFullscreen.d, and the builder
                        // gets the full parameter set with that same listener. The new view is
                        // stored in the provider, the provider is attached to gamFullscreen, and
                        // only then is the markup loaded.
                        io.bidmachine.iab.mraid.k mraidAdProvider = new io.bidmachine.iab.mraid.k();
                        MraidView$Builder mraidViewBuilder = new MraidView$Builder(2);

                        mraidViewBuilder.b = mraidParameters.h;
                        mraidViewBuilder.k = mraidParameters.i;
                        mraidViewBuilder.l = mraidParameters.j;
                        mraidViewBuilder.n = mraidParameters.f_3;
                        io.bidmachine.internal.n0 gamListener;
                        mraidAdProvider.f = new com.facebook.login.p(context2, fullscreenRequest, gamListener = (io.bidmachine.internal.n0) gamFullscreen.d);

                        mraidViewBuilder.o = mraidParameters.k;
                        mraidViewBuilder.p = mraidParameters.l;
                        mraidViewBuilder.m = mraidParameters.n;
                        mraidViewBuilder.d = mraidParameters.m;
                        mraidViewBuilder.g = mraidParameters.o;
                        mraidViewBuilder.h = mraidParameters.p;
                        mraidViewBuilder.j = mraidParameters.q;
                        mraidViewBuilder.f = gamListener;
                        mraidViewBuilder.q = true;
                        mraidViewBuilder.e = mraidAdProvider.d;

                        io.bidmachine.iab.mraid.u mraidView = mraidAdProvider.e = new io.bidmachine.iab.mraid.u(context2, mraidViewBuilder);
                        gamFullscreen.c = mraidAdProvider;
                        mraidView.q(mrAidMarkup);
                        return;
                    } catch (Throwable th) {
                        io.bidmachine.core.a.i(th);
                        io.bidmachine.utils.a exception = io.bidmachine.utils.a.e("Exception loading MRAID fullscreen object", th);
                        ((AdProcessCallback) ((SharedStateHolder) fullscreenRequest).value).processLoadFail(exception);
                        return;
                    }
                case 11:
                    io.bidmachine.e2 deviceInfo = (io.bidmachine.e2) first;
                    InitRequest.Builder initRequestBuilder = (InitRequest.Builder) second;
                    MaskedSignals.Builder maskedSignalsBuilder = (MaskedSignals.Builder) third;
                    io.bidmachine.internal.u0 stringOperator = (io.bidmachine.internal.u0) fourth;
                    io.bidmachine.w1 buildInfo = (io.bidmachine.w1) fifth;

                    // Mode 11 fills identifier fields. The plain ifa field always gets a fixed
                    // zero UUID, while the value derived from deviceInfo.a, passed through j.q,
                    // stringOperator.a and a2.O, goes into the masked signals.
                    io.bidmachine.v.b(deviceInfo.a);

                    initRequestBuilder.setIfa("00000000-0000-0000-0000-000000000000");
                    maskedSignalsBuilder.setIfa(io.bidmachine.a2.O(stringOperator.a(com.facebook.appevents.j.q(io.bidmachine.v.a(deviceInfo.a)))));

                    String gmaAppId = (String) buildInfo.m.b;
                    // TextUtils.isEmpty treats null and the empty string alike, so without an app
                    // ID the ifv field stays unset.
                    if (!TextUtils.isEmpty(gmaAppId)) {
                        maskedSignalsBuilder.setIfv(io.bidmachine.a2.O(stringOperator.a(com.facebook.appevents.j.q(gmaAppId))));
                        return;
                    }
                    return;
                case 12:
                    com.applovin.impl.n2 adView = (com.applovin.impl.n2) first;
                    Lifecycle lifecycle = (Lifecycle) second;
                    AppLovinAd appLovinAd = (AppLovinAd) third;
                    ViewGroup adViewContainer = (ViewGroup) fourth;
                    Activity activity2 = (Activity) fifth;

                    // Modes 12, 13 and the default pass their five casts, in order, to a single
                    // static method of the matching ad SDK class.
                    com.applovin.impl.n2.a(adView, lifecycle, appLovinAd, adViewContainer, activity2);
                    return;
                case 13:
                    com.chartboost.sdk.impl.s3 chartboostSDKManager = (com.chartboost.sdk.impl.s3) first;
                    String appId = (String) second;
                    String appSignature = (String) third;
                    StartCallback startCallback = (StartCallback) fourth;
                    ChartboostError startError = (ChartboostError) fifth;

                    com.chartboost.sdk.impl.s3.a(chartboostSDKManager, appId, appSignature, startCallback, startError);
                    return;
                default:
                    LevelPlayInitRequest request = (LevelPlayInitRequest) first;
                    com.ironsource.le iSS2RequestBuilder = (com.ironsource.le) second;
                    Context appContext = (Context) third;
                    com.ironsource.l5 tokenReporter = (com.ironsource.l5) fourth;
                    LevelPlayInitListener initListener = (LevelPlayInitListener) fifth;

                    vb$a.c(request, iSS2RequestBuilder, appContext, tokenReporter, initListener);
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never reached; it only lets the
            // catch block end without a return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T checks nothing at run time, so the original Throwable
        // is thrown as it is, checked or not.
        throw (T) thrown;
    }
}
