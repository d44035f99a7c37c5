/*
 * Runs one of eighteen unrelated jobs on a single stored target: the mode set at construction
 * picks both the job and the type the target is cast to. Most jobs act once and return, but mode 0
 * blocks forever draining a reference queue, and mode 5 loops until the connection pool's cleanup
 * returns -1. Several branches lock on the target's own monitor, or catch every Throwable so a
 * posted task never throws. Mode 11 and the default branch build network or download requests and
 * hand the results to callbacks rather than returning them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.customview.widget.ViewDragHelper;

import com.ixtafen.sdkx.SdkxKt;
import com.ixtafen.service.core.ServerSetting;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.cynevel.Soul.SoulAd;
import com.cynevel.Soul.sdkx.SoulSdkxAdListener;
import com.tiktok.util.JSON;
import com.yifants.sdk.purchase.GIAPConfig;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxDownloader;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.okhttp3.Call;
import org.cocos2dx.okhttp3.ConnectionPool;
import org.json.JSONObject;

public final class TaskDispatcher implements Runnable {
    /**
     * Held as Object and cast in run to whatever type the mode expects; a mismatched mode and
     * target fail with ClassCastException when that branch runs.
     */
    public final Object target;
    /**
     * Values 0 to 16 pick a branch; any other value, negatives included, runs the asset pack scan
     * in the default branch.
     */
    public final int mode;

    public TaskDispatcher(Object target,
                          int mode) {
        this.mode = mode;
        this.target = target;
    }

    public TaskDispatcher(Object target,
                          com.google.android.play.core.assetpacks.bs unused,
                          int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        Cocos2dxActivity cocos2dxActivity;
        switch (this.mode) {
            case 0:
                // This loop never exits, so the thread running mode 0 stays busy for good; each
                // reference that remove() hands back goes straight to cleanUp.
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                while (true) {
                    try {
                        cleaner.cleanUp((CleanupRef) ((ReferenceQueue) cleaner.queue).remove());
                    } catch (InterruptedException e) {
                        // Interrupts are swallowed and the loop waits again. Setting the status
                        // again would make every later remove() throw at once.
                    }
                }
            case 1:
                SheetSettleTask sheetSettleTask = (SheetSettleTask) this.target;
                // The flag is cleared before any further settle call, so settleTo always finds it
                // false when entered from here.
                sheetSettleTask.isSettling = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetSettleTask.sheet;
                ViewDragHelper dragHelper = bottomSheetBehavior.M;
                // continueSettling(true) moves the drag helper's settle one step and reports
                // whether more steps remain; while it does, settleTo runs again with the same
                // target state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    sheetSettleTask.settleTo(sheetSettleTask.targetState);
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.l(sheetSettleTask.targetState);
                }
                return;
            case 2:
                // The activity comes from field c of the target, and the label is set only when i
                // returns a non-null result.
                cocos2dxActivity = ((org.cocos2dx.lib.b) this.target).c;
                if (Cocos2dxActivity.i(cocos2dxActivity) != null) {
                    Cocos2dxActivity.i(cocos2dxActivity).setText("GL Opt: Disabled");
                }
                return;
            case 3:
                // Cancels every call held in the downloader's map; entries with null values are
                // skipped and keys are ignored.
                for (Map.Entry entry : (Set<Map.Entry>) Cocos2dxDownloader.c((Cocos2dxDownloader) this.target).entrySet()) {
                    Call call = (Call) entry.getValue();
                    if (call != null) {
                        call.cancel();
                    }
                }
                return;
            case 4:
                Cocos2dxHelper.b((byte[]) this.target);
                return;
            case 5:
                while (true) {
                    // cleanup gets the current time: -1 ends this loop, a positive result is the
                    // delay before the next pass, and 0 runs cleanup again at once.
                    long nanos = ((ConnectionPool) this.target).cleanup(System.nanoTime());
                    if (nanos == -1L) {
                        return;
                    }
                    if (nanos > 0L) {
                        // Object.wait accepts only 0 to 999999 extra nanoseconds, so the delay is
                        // split; for example 2,500,000 ns becomes 2 ms plus 500,000 ns.
                        long millis = nanos / 1000000L;
                        nanos -= 1000000L * millis;
                        ConnectionPool pool = (ConnectionPool) this.target;
                        // wait requires the pool's monitor to be held, so the call locks on it; a
                        // notify on the pool wakes the loop early.
                        synchronized (pool) {
                            try {
                                ((ConnectionPool) this.target).wait(millis, (int) nanos);
                            } catch (InterruptedException e) {
                            }
                        }
                    }

                }
            case 6:
                TaskQueue taskQueue = (TaskQueue) this.target;
                taskQueue.dispatcher.release(taskQueue);
                return;
            case 7:
                SoulAd ad = (SoulAd) this.target;
                // A new listener is passed to d first, and whatever c returns afterwards is
                // installed as the global ads listener, so these calls must stay in this order.
                SoulAd.d(ad, new SoulSdkxAdListener());
                SoulSdkxAdListener listener = SoulAd.c(ad);
                SdkxKt.getAds().setAdListener(listener);
                return;
            case 8:
                ActivityReferrerTracker tracker = (ActivityReferrerTracker) this.target;
                // Reporting needs both flags on. A cleared activity reference or a null referrer
                // throws inside the try, so nothing is reported.
                if (DebugFlags.referrerEnabled && DebugFlags.intentEnabled) {
                    try {
                        String referrer = ((Activity) tracker.activityRef.get()).getReferrer().toString();
                        // intentData becomes an empty string when the activity has no intent or
                        // the intent has no data URI.
                        String intentData = (((Activity) tracker.activityRef.get()).getIntent() != null && ((Activity) tracker.activityRef.get()).getIntent().getData() != null) ? ((Activity) tracker.activityRef.get()).getIntent().getData().toString() : "";
                        ReferrerReporter.report(referrer, intentData);
                    } catch (Throwable throwable) {
                        // failures are ignored
                    }

                }
                return;
            case 9:
                try {
                    if (DebugFlags.webViewEnabled) {
                        // The target must be a WebView; any other type throws here and the catch
                        // swallows it.
                        WebView webView = ((WebView) (View) this.target);
                        String originalUrl = webView.getOriginalUrl();
                        if (!TextUtils.isEmpty(originalUrl)) {
                            TypedHolder typedHolder = ReferrerReporter.typedHolder;
                            // Builds {"meta": {"url": originalUrl}} and logs it as a
                            // webview_request event; a null or empty URL logs nothing.
                            JSONObject build = JSON.build();
                            JSON.putObject(build, "url", originalUrl);
                            JSONObject event = JSON.build();
                            JSON.putObject(event, "meta", build);
                            Analytics.getInstance().logEvent("webview_request", event);
                        }
                    }
                } catch (Throwable throwable) {
                    // failures are ignored
                }
                return;
            case 10:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                View helperTextView = textInputLayout.d.h;
                // performClick runs the view's click handling, then jumpDrawablesToCurrentState
                // moves its state drawables to the new state with no animation.
                helperTextView.performClick();
                helperTextView.jumpDrawablesToCurrentState();
                return;
            case 11:
                OrderVerifyHelper orderVerifyHelper = (OrderVerifyHelper) this.target;
                orderVerifyHelper.getClass();
                OrderVerifyHelper.log("[scheduleTask] to checkOrder -->");
                OrderVerifyHelper.log("[checkOrder] ");
                ConcurrentHashMap<String, PurchaseOrder> orders = orderVerifyHelper.orders;
                if (orders == null) {
                    OrderVerifyHelper.log("[checkOrder] orders == null");
                } else {
                    // ConcurrentHashMap iterators are weakly consistent, so removing an order
                    // inside this loop does not throw ConcurrentModificationException.
                    Iterator<Map.Entry<String, PurchaseOrder>> entries = orders.entrySet().iterator();
                    while (entries.hasNext()) {
                        // Each order is fetched from the map again by its key rather than read
                        // from the entry's value.
                        final PurchaseOrder order = (PurchaseOrder) orderVerifyHelper.orders.get(entries.next().getKey());
                        order.getClass();
                        // state 100: the order's result is to be signed and sent for verification
                        if (order.state == 100) {
                            OrderVerifyHelper.log("[checkOrder] -> signResult - orderId: " + order.orderId);
                            final String requestToken = order.requestToken;
                            OrderVerifyHelper.log("signResult requestToken order 地址：" + order.hashCode() + " requestToken:" + requestToken);
                            // An order without a request token cannot be signed, so it is removed
                            // from the map by its purchase token and not sent.
                            if (requestToken == null) {
                                orderVerifyHelper.orders.remove(order.purchaseToken);
                                OrderVerifyHelper.log("获取验证结果失败 requestToken is null 移除验证订单 orderid:" + order.orderId);
                                OrderVerifyHelper.log("[signResult] - requestToken is null");
                            } else {
                                try {
                                    JSONObject request = new JSONObject();
                                    request.put("requestToken", requestToken);
                                    request.put("orderId", order.orderId);
                                    request.put("packageName", order.packageName);
                                    request.put("purchaseTime", order.purchaseTime);
                                    request.put("purchaseToken", order.purchaseToken);
                                    // One-time products send their id as productId; every other
                                    // product type sends it as subscriptionId.
                                    if (GIAPConfig.INAPP.equals(order.productType)) {
                                        request.put("productId", order.productId);
                                    } else {
                                        request.put("subscriptionId", order.productId);
                                    }
                                    request.put("billingResponse", 0);
                                    request.put("localTime", order.localTime);
                                    request.put("expandInfo", order.expandInfo);
                                    request.put("appVersion", CoroutineUtils.appVersion);
                                    request.put("sdkVersion", GIAPConfig.getVersion());
                                    request.put("price", order.price);
                                    request.put("priceAmountMicros", order.priceAmountMicros);
                                    request.put("priceCurrencyCode", order.priceCurrencyCode);
                                    request.put("platform", "1");
                                    request.put("gaid", CoroutineUtils.gaid);
                                    request.put("appsflyerId", CoroutineUtils.appsflyerId);
                                    // The adjust id is fetched again only when the config asks for
                                    // the check and that listener class is absent; otherwise the
                                    // value already in CoroutineUtils.adjustId is sent.
                                    if (GIAPConfig.isCheckAdjustId() && !AdjustIdProvider.classExists("com.adjust.sdk.OnAdidReadListener")) {
                                        CoroutineUtils.adjustId = AdjustIdProvider.fetchAdjustId();
                                    }
                                    request.put("adjustId", CoroutineUtils.adjustId);
                                    request.put("fineboostId", "");
                                    request.put("osv", CoroutineUtils.osVersion);
                                    request.put("model", CoroutineUtils.model);
                                    request.put("language", CoroutineUtils.language);
                                    request.put("country", CoroutineUtils.country);
                                    request.put("mmpCondition", order.mmpCondition);
                                    request.put("callbackConfig", order.callbackConfig);
                                    // If building easProperties fails, only that key is left out;
                                    // the rest of the request is still signed and sent.
                                    try {
                                        request.put("easProperties", EasPropertiesBuilder.build(orderVerifyHelper.context).toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String requestJson = request.toString();
                                    OrderVerifyHelper.log("--- [signResult] request: " + requestJson);
                                    // The whole request JSON is signed, and the posted body
                                    // carries only that signature, under the key sign.
                                    String signature = Defaults.sign(requestJson);
                                    JSONObject body = new JSONObject();
                                    body.put("sign", signature);
                                    // The purchase result endpoint is the default; only SUBS
                                    // orders switch to the subscription endpoint.
                                    String requestUrl = ServerSetting.url("https://xt.fineboost.com/iap/purchase/google/result");
                                    if (GIAPConfig.SUBS.equals(order.productType)) {
                                        requestUrl = ServerSetting.url("https://xt.fineboost.com/iap/subscribe/google/result");
                                    }
                                    OrderVerifyHelper.log("[signResult] requestUrl==>" + requestUrl);
                                    // The reply goes to ResultCallback2, built with this helper,
                                    // the order, its token and tag 27.
                                    HttpClient.post(requestUrl, body.toString(), new ResultCallback2(orderVerifyHelper, order, requestToken, 27));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Cleared after the scan so a later check can start; when orders is null, the
                    // flag keeps its old value.
                    orderVerifyHelper.checkingOrders = false;
                }
                return;
            case 12:
                // Runs the check task on this thread instead of posting it elsewhere.
                new PurchaseCheckTask((PurchaseVerifier) this.target).run();
                return;
            case 13:
                ((PendingTaskRunner) this.target).queue.flush();
                return;
            case 14:
                ListenerRegistry registry = (ListenerRegistry) this.target;
                synchronized (registry) {
                    Iterator listenerIterator = new HashSet<>(registry.listeners).iterator();
                    if (listenerIterator.hasNext()) {
                        if (listenerIterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            case 15:
                // Binding runs under the binder's lock, so bind attempts through the same binder
                // happen one at a time.
                synchronized (((ServiceBinder) this.target).lock) {
                    Intent intent = new Intent();
                    intent.setClassName(((ServiceBinder) this.target).packageName, "com.digitalturbine.ignite.cl.IgniteRemoteService");
                    Context context = ((ServiceBinder) this.target).context;
                    if (context != null) {
                        try {
                            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it
                            // is not running; the binder itself receives the connection callbacks.
                            context.bindService(intent, (ServiceBinder) this.target, 1);
                        } catch (Throwable th) {
                            com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) TypedHolder.defaultHolder.value;
                            if (logger != null) {
                                logger.e("Failed to bind IgniteRemoteService", new Object[]{th});
                            }
                            // Failures whose message contains Too many bind requests are only
                            // logged; every other failure, including one with no message, is also
                            // sent as a general error event with the service-unavailable code.
                            if (th.getMessage() == null || !th.getMessage().contains("Too many bind requests")) {
                                GenericWrapper.dispatchEvent(EventType.ONE_DT_GENERAL_ERROR, AbstractRequestEncoder.buildErrorParams(th, ErrorCode.IGNITE_SERVICE_UNAVAILABLE));
                            }
                        }

                    }
                }
                return;
            case 16:
                ObserverRegistry observerRegistry = (ObserverRegistry) this.target;
                synchronized (observerRegistry) {
                    Iterator observerIterator = new HashSet<>(observerRegistry.observers).iterator();
                    if (observerIterator.hasNext()) {
                        if (observerIterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            default:
                PackLoader packLoader = (PackLoader) this.target;
                // The downloader and executor come from providers at run time, and
                // executorProvider.get() is called once for each listener.
                ValueProvider2 downloaderProvider = packLoader.downloaderProvider;
                ValueProvider2 executorProvider = packLoader.executorProvider;
                PackDownloader packDownloader = (PackDownloader) downloaderProvider.get();
                PackStorage packStorage = packLoader.packStorage;
                packStorage.getClass();
                HashMap<String, Long> pack = new HashMap<>();
                LogWriter logWriter = PackStorage.logWriter;
                HashMap<String, AssetPackLocation> assetPacks = new HashMap<>();
                try {
                    // An IOException ends the scan early, but packs already found are kept and
                    // still get versions below.
                    Iterator packDirs = packStorage.listPackDirs().iterator();
                    while (packDirs.hasNext()) {
                        File packDir = (File) packDirs.next();
                        String packPath = packStorage.getPackPath(packDir.getName());
                        AssetPackLocation assetPackLocation = null;
                        // Directories whose path does not resolve are skipped silently; those
                        // without an assets folder are skipped with a warning.
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                assetPackLocation = new AssetPackLocation(packPath, assetsDir.getCanonicalPath());
                            } else {
                                logWriter.warn("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (assetPackLocation != null) {
                            assetPacks.put(packDir.getName(), assetPackLocation);
                        }
                    }
                } catch (IOException e) {
                    logWriter.warn("Could not process directory while scanning installed packs: %s", e);
                }
                for (String packName : assetPacks.keySet()) {
                    // The version is read in two steps: the version read from root/name, cast to
                    // int, names a subfolder, and the version read from that subfolder is stored.
                    // If the first read gives 3, the stored value comes from root/name/3.
                    pack.put(packName, PackStorage.readVersion(new File(new File(packStorage.getRootDir(), packName), String.valueOf((int) PackStorage.readVersion(new File(packStorage.getRootDir(), packName))))));
                }
                // The map from pack name to version goes to downloadPacks; success is handled by
                // MultiTaskHolder with tag 23 and failure by FailureHandler, each on an executor
                // from the provider.
                packDownloader.downloadPacks(pack).addOnSuccessListener((Executor) executorProvider.get(), new MultiTaskHolder(packStorage, 23)).addOnFailureListener((Executor) executorProvider.get(), new FailureHandler());
        }
    }
}
