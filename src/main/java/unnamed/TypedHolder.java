/*
 * Acts as a multi-purpose holder whose integer type, fixed at construction, decides what value
 * holds, and its methods cast value to the class they expect. Some types build their value in the
 * constructor (a set, a list, a cache, a barcode writer and so on), while others take it from the
 * caller. The methods cover loader and fetcher creation, deep-link campaign ids, crash handling,
 * billing updates, token refresh failures, settings parsing, drawables, events, and logging
 * through a shared default holder.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.tiktok.util.JSON;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypedHolder implements DrawableCallback, ValueProvider, LoaderFactory, UriFetcherFactory, BarcodeWriter, InstanceSupplier, DeferredProvider, PurchasesUpdatedListener, OnFailureListener {
    public static final ExecutorHolder helper = new ExecutorHolder();
    public static volatile TypedHolder instance;
    public final int type;
    /**
     * Its class depends on type; for example a HashSet for type 2 or the wrapped target for type
     * 12.
     */
    public Object value;
    /**
     * Built with the two-argument constructor, which sets only type, so value starts as null.
     */
    public static final TypedHolder defaultHolder = new TypedHolder(1, false);

    /**
     * Types not listed below get a LazyValue over ValueHolder.INSTANCE. Type 11 nests a type-14
     * holder, whose value is a BoundedCache built with 500.
     */
    public TypedHolder(int i) {
        this.type = i;
        switch (i) {
            case 2:
                this.value = new HashSet();
                return;
            case 6:
                this.value = new FailureHandler();
                return;
            case 8:
                this.value = new ArrayList();
                return;
            case 9:
                this.value = new EventSerializer();
                return;
            case 10:
                this.value = new ConcurrentHashMap();
                return;
            case 11:
                this.value = new TypedHolder(14);
                return;
            case 14:
                this.value = new BoundedCache(500L);
                return;
            case 15:
                this.value = new CopyOnWriteArraySet();
                return;
            case 23:
                this.value = new Ean13BarcodeWriter(0);
                return;
            default:
                this.value = new LazyValue(ValueHolder.INSTANCE);
                return;
        }
    }

    /**
     * Logs at debug level through the logger held in defaultHolder.value, and drops the message
     * while that value is null.
     */
    public static void logDebug(String message, Object... args) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) defaultHolder.value;
        if (logger != null) {
            logger.d(message, args);
        }
    }

    /**
     * Same as logDebug but at warning level, with the same null check.
     */
    public static void logWarning(String message, Object... args) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) defaultHolder.value;
        if (logger != null) {
            logger.w(message, args);
        }
    }

    /**
     * Returns a type-12 holder, for which get hands back target unchanged. A null target is
     * reported through Preconditions2 and null is returned.
     */
    public static TypedHolder wrap(Object target) {
        if (target != null) {
            return new TypedHolder(target, 12);
        }
        Preconditions2.reportNull("instance cannot be null");
        return null;
    }

    @Override
    public Object get() {
        // Type 5 builds a new ResultCallback2 from the AnrReportSender's context on each call, and
        // type 12 returns the wrapped value. Any other type treats value as a holder whose own
        // value is a Context.
        switch (this.type) {
            case 5:
                return new ResultCallback2(5, (Context) ((AnrReportSender) this.value).context, new SdkConfig(), new FailureHandler());
            case 12:
                return this.value;
            default:
                return new ContextBoundService((Context) ((TypedHolder) this.value).value);
        }
    }

    /**
     * Returns the SharedPreferences produced by the LazyValue. It returns null if this instance is
     * in ErrorReporter.ignoredClasses, or if reading the value throws, in which case the error is
     * reported.
     */
    public SharedPreferences getPreferences() {
        if (!ErrorReporter.ignoredClasses.contains(this)) {
            try {
                LazyValue lazyValue = (LazyValue) this.value;
                Object value = lazyValue.getValue();
                return (SharedPreferences) value;
            } catch (Throwable th) {
                ErrorReporter.report(this, th);
                return null;
            }
        }
        return null;
    }

    /**
     * Only intents with a data Uri go on to storeCampaignIds; anything thrown here, for example by
     * a null intent, is reported rather than rethrown.
     */
    public void handleDeepLink(Activity activity) {
        Uri data;
        if (!ErrorReporter.ignoredClasses.contains(this)) {
            try {
                if ((data = activity.getIntent().getData()) != null) {
                    Intent intent = activity.getIntent();
                    storeCampaignIds(intent, data);
                }
            } catch (Throwable th) {
                ErrorReporter.report(this, th);
            }
        }
    }

    @Override
    public DataLoader create(LoaderRegistry loaderRegistry) {
        // Types 6 and 11 wrap their value in a loader, and type 17 combines its Resources with a
        // Uri-to-AssetFileDescriptor loader built by the registry. Any other type returns a
        // UriDataLoader over this holder.
        switch (this.type) {
            case 6:
                return new FallbackModelLoader((FailureHandler) this.value, 1);
            case 11:
                return new CachingModelLoader((TypedHolder) this.value);
            case 17:
                return new ResourceModelLoader((Resources) this.value, loaderRegistry.build(Uri.class, AssetFileDescriptor.class));
            default:
                return new UriDataLoader(this);
        }
    }

    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.value;
        // Holding the controller's monitor makes concurrent uncaught exceptions wait their turn,
        // so each one's handling task is awaited before the next starts.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            ThreadAsserts.verify();
            long currentTimeMillis = System.currentTimeMillis();
            // The task receives the crash time taken just before submission, along with the
            // throwable, the thread and the settings provider.
            Task task = ((TaskExecutor) controller.backgroundWorker.executor).submit(new CrashHandlingTask(controller, currentTimeMillis, th, thread, settingsProvider));
            try {
                // Blocks the crashing thread until the task ends or the wait times out. A timeout
                // or any other failure is logged, not rethrown.
                TaskUtils.awaitWithTimeout(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public void storeCampaignIds(Intent intent, Uri uri) {
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return;
        }
        // This outer catch reports anything the steps below throw, including a null from
        // getPreferences, which makes edit() throw.
        try {
            String campaignIds = null;
            // Campaign ids come from the app link data in the uri, else from the intent extras
            if (!ErrorReporter.ignoredClasses.contains(this)) {
                try {
                    // The parameter holds a JSON string. Malformed JSON or a missing campaign_ids
                    // key only logs and leaves campaignIds null.
                    String appLinkData = uri.getQueryParameter("al_applink_data");
                    if (appLinkData != null) {
                        try {
                            campaignIds = new JSONObject(appLinkData).getString("campaign_ids");
                        } catch (Exception e) {
                            Log.d("AppLinkManager", "Fail to parse Applink data from Uri");
                        }
                    }
                } catch (Throwable th) {
                    ErrorReporter.report(this, th);
                }
            }
            if (campaignIds == null) {
                if (!ErrorReporter.ignoredClasses.contains(this)) {
                    try {
                        BaseBundle bundleExtra = intent.getBundleExtra("al_applink_data");
                        if (bundleExtra != null) {
                            campaignIds = bundleExtra.getString("campaign_ids");
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report(this, th);
                    }
                }
            }
            if (campaignIds != null) {
                // apply writes asynchronously and overwrites any earlier campaign_ids entry.
                getPreferences().edit().putString("campaign_ids", campaignIds).apply();
            }
        } catch (Throwable th) {
            ErrorReporter.report(this, th);
        }
    }

    /**
     * Sets only type and leaves value null.
     */
    public TypedHolder(int i, boolean z) {
        this.type = i;
    }

    /**
     * Type-21 holder for the appid preferences. The marker file sits in the no-backup directory,
     * so a restore from backup can bring back the preferences but not the marker.
     */
    public TypedHolder(Context context) {
        this.type = 21;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.value = sharedPreferences;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (file.exists()) {
            return;
        }
        // A missing marker file with stored preferences means the app data was restored
        try {
            // If the file can't be created, for example because it now exists, nothing is cleared.
            if (!file.createNewFile()) {
                return;
            }
            boolean empty;
            synchronized (this) {
                empty = sharedPreferences.getAll().isEmpty();
            }
            if (empty) {
                return;
            }
            Log.i("FirebaseMessaging", "App restored, clearing state");
            synchronized (this) {
                // commit writes synchronously, so the cleared state is on disk before the
                // constructor returns.
                sharedPreferences.edit().clear().commit();
            }
        } catch (IOException e) {
            // An IOException leaves the preferences untouched and is only logged at debug level.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Stores obj as value under the given type, with no check that the two match.
     */
    public TypedHolder(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    public TypedHolder(AwaitableJob job) {
        this.type = 18;
        // Reading the select clause functions loads their classes
        AwaitRegistrationFunction registrationFunction = AwaitRegistrationFunction.INSTANCE;
        AwaitResultFunction resultFunction = AwaitResultFunction.INSTANCE;
        this.value = job;
    }

    /**
     * Calls f for each element of a copy of the set and skips elements that an earlier call
     * removed. This lets f add or remove elements safely, but elements added during the loop are
     * not visited.
     */
    public void forEachSnapshot(Function1 f) {
        HashSet set = (HashSet) this.value;
        if (set.isEmpty()) {
            return;
        }
        HashSet hashSet = new HashSet();
        hashSet.addAll(set);
        for (Object item : hashSet) {
            if (set.contains(item)) {
                f.invoke(item);
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Reports analytics only when DebugFlags.enabled is set, and swallows any error, so the
        // purchase handling below always runs.
        try {
            if (billingResult != null && list != null && DebugFlags.enabled) {
                JSONArray buildArr = JSON.buildArr();
                for (Purchase purchase : list) {
                    JSON.putArr(buildArr, JSON.build(purchase.getOriginalJson()));
                }
                int responseCode = billingResult.getResponseCode();
                TypedHolder typedHolder = ReferrerReporter.holder;
                JSONObject build = JSON.build();
                JSON.putInt(build, "code", responseCode);
                JSON.putObject(build, "sku_info", buildArr);
                JSONObject build2 = JSON.build();
                JSON.putObject(build2, "meta", build);
                Analytics.getInstance().track("pay_show", build2);
            }
        } catch (Throwable th) {
        }
        PurchaseProcessor purchaseProcessor = (PurchaseProcessor) this.value;
        // SKUs are forwarded only for response code 0, a non-null list and
        // AutoTrackManager.enabled. Null purchases and purchases with null or empty SKU lists are
        // skipped.
        if (billingResult != null && list != null && billingResult.getResponseCode() == 0) {
            if (AutoTrackManager.enabled) {
                for (Purchase purchase2 : list) {
                    if (purchase2 != null) {
                        ArrayList<String> skus = purchase2.getSkus();
                        if (skus != null && !skus.isEmpty()) {
                            purchaseProcessor.onSkusPurchased(skus);
                        }
                    }
                }
            }
        }
        // Logs every callback, including failed or null results.
        PurchaseProcessor.logger.info("on billing result: " + billingResult);
    }

    @Override
    public void onFailure(Exception exc) {
        // Only a RefreshFailedException reschedules; all other failures are ignored.
        if (exc instanceof RefreshFailedException) {
            Logger logger = TokenRefresher.logger;
            logger.v("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher refresher = (TokenRefresher) ((TaskRunnable) this.value).owner;
            int i = (int) refresher.delaySeconds;
            // Doubles the delay up to 960 seconds; unknown delays restart at 30
            refresher.delaySeconds = i != 30 ? i != 60 ? i != 120 ? i != 240 ? i != 480 ? i != 960 ? 30L : 960L : 2 * refresher.delaySeconds : 480L : 240L : 120L : 60L;
            long currentTimeMillis = DefaultClock.getInstance().currentTimeMillis();
            // Absolute time of the next attempt. For example, a delay of 120 becomes 240, so the
            // refresh is due 240000 ms after now; 480 and 960 both lead to 960.
            refresher.nextRefreshMillis = refresher.delaySeconds * 1000 + currentTimeMillis;
            logger.v(TextFormat.withPrefix(refresher.nextRefreshMillis, "Scheduling refresh for "));
            // postDelayed takes the relative delay in milliseconds, the same offset used for
            // nextRefreshMillis.
            refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000);
        }
    }

    @Override
    public BarcodeMatrix createEntry(String str, int i, EnumMap enumMap) {
        // 15 is UPC-A, written as EAN-13 (8) with a leading zero
        if (i != 15) {
            ErrorHelper.illegalArgument("Can only encode UPC-A, but got ".concat(ListFactory.formatName(i)));
            return null;
        }
        // The leading zero turns a UPC-A code such as 036000291452 into the EAN-13 form
        // 0036000291452, which the type-23 writer then encodes.
        return ((Ean13BarcodeWriter) this.value).createEntry("0" + str, 8, enumMap);
    }

    /**
     * Only settings_version 3 uses the SizedCacheFactory transform; any other version logs an
     * error and falls back to UninitializedValue(6). A missing settings_version key throws
     * JSONException to the caller.
     */
    public CrashSettings parseSettings(JSONObject json) throws JSONException {
        SettingsTransform transform;
        int settingsVersion = json.getInt("settings_version");
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
            transform = new UninitializedValue(6);
        } else {
            transform = new SizedCacheFactory(12);
        }
        return transform.buildFromJson((SdkConfig) this.value, json);
    }

    @Override
    public StreamFetcher openUri(Uri uri) {
        // Each call creates a new ContentFetcher on the held ContentResolver for this Uri.
        return new ContentFetcher((ContentResolver) this.value, uri, 1);
    }

    @Override
    public void setDrawable(Drawable drawable) {
        DrawableHolder holder = (DrawableHolder) this.value;
        // A null drawable is still delivered, as a helper that wraps null, so the holder is
        // notified either way.
        DrawableChildHelper childHelper = new DrawableChildHelper(drawable != null ? holder.convert(drawable) : null);
        holder.deliver(childHelper);
    }

    public void trackEvent(DefaultScope event) {
        // Serializes the event with the held EventSerializer and passes the result straight to an
        // external static method.
        com.bytedance.sdk.openadsdk.core.a.v(((EventSerializer) this.value).serialize(event));
    }
}
