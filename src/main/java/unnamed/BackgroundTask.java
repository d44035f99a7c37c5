/*
 * Runs one of many unrelated background jobs, chosen by the taskId fixed at construction; ids 0 to
 * 28 each have a case, and any other id flushes TtsLogger. Many jobs are a single static call. The
 * longer ones restore a saved app-events session from default shared preferences, log in-app and
 * subscription purchases, reload rules from fetched settings, load or refresh cached models, and
 * send a pending event batch. Several cases first skip their work when
 * ErrorReporter.ignoredClasses lists a class, then run inside a try whose Throwable handler
 * reports the failure against that class.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.amazon.device.ads.DtbDeviceRegistration;
import com.ixtafen.lib.config.IxtafenABTest;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.media.Jh;
import com.inmobi.sdk.InMobiSdk;
import com.cynevel.SoulSdk;
import com.vungle.ads.AnalyticsClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * Picks the switch branch in run(); negative or out-of-range values reach the default branch.
     */
    public final int taskId;

    public BackgroundTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        SessionInfo sessionInfo = null;
        ArrayList list = null;
        Object obj = null;
        switch (i) {
            case 0:
                // When ProcessMonitor is listed as ignored, the task does nothing. An Exception
                // from the check returns silently, while any other Throwable, such as an Error, is
                // reported.
                if (!ErrorReporter.ignoredClasses.contains(ProcessMonitor.class)) {
                    try {
                        Object systemService = com.facebook.r.a().getSystemService("activity");
                        ProcessMonitor.check((ActivityManager) systemService);
                        return;
                    } catch (Exception unused) {
                        return;
                    } catch (Throwable th) {
                        ErrorReporter.report(ProcessMonitor.class, th);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                ScheduledTask.execute();
                return;
            case 2:
                // Restores only when no session is held yet, so stored data never overwrites an
                // existing currentSession.
                if (ActivityTracker.currentSession == null) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.r.a());
                    // The zero and null defaults mark keys that were never written, and the check
                    // below treats them as missing.
                    long j = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0);
                    long j2 = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0);
                    String string = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    // A session is rebuilt only when start time, end time and id are all stored. A
                    // zero time or a missing id leaves sessionInfo null, so currentSession stays
                    // null.
                    if (!(j == 0 || j2 == 0 || string == null)) {
                        sessionInfo = new SessionInfo(Long.valueOf(j), Long.valueOf(j2));
                        sessionInfo.interruptionCount = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(com.facebook.r.a());
                        // Without the calling-package key, obj stays null and the restored session
                        // gets a null sourceApplicationInfo.
                        if (defaultSharedPreferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String string2 = defaultSharedPreferences2.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null);
                            boolean z2 = defaultSharedPreferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            obj = new SourceApplicationInfo(string2, z2);
                        }
                        sessionInfo.sourceApplicationInfo = (SourceApplicationInfo) obj;
                        // restoreTime is stamped with the current wall-clock time, marking when
                        // the session was read back from preferences, not when it started.
                        sessionInfo.restoreTime = System.currentTimeMillis();
                        // UUID.fromString throws IllegalArgumentException for a stored id that is
                        // not in UUID form, and this case has no catch for it.
                        UUID fromString = UUID.fromString(string);
                        sessionInfo.sessionId = fromString;
                    }
                    ActivityTracker.currentSession = sessionInfo;
                    return;
                }
                return;
            case 3:
                new AdLoadTask().run();
                return;
            case 4: {
                int i2 = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 5:
                AnalyticsClient.b();
                return;
            case 6:
                DtbDeviceRegistration.a();
                return;
            case 7: {
                ListenerSet listenerSet = ThemeConfig.listenerSet;
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) listenerSet.listeners;
                if (!listeners.isEmpty()) {
                    Iterator it = listeners.iterator();
                    if (it.hasNext()) {
                        com.bytedance.sdk.openadsdk.core.a.v(it.next());
                        throw null;
                    }
                }
                ThemeConfig.pendingUpdate = false;
                return;
            }
            case 8: {
                ListenerSet listenerSet2 = ThemeConfig.listenerSet;
                CopyOnWriteArraySet listeners2 = (CopyOnWriteArraySet) listenerSet2.listeners;
                if (!listeners2.isEmpty()) {
                    Iterator it2 = listeners2.iterator();
                    if (it2.hasNext()) {
                        com.bytedance.sdk.openadsdk.core.a.v(it2.next());
                        throw null;
                    }
                }
                ThemeConfig.pendingUpdate = false;
                return;
            }
            case 9: {
                IxtafenABTest.saveParameterHistory();
                return;
            }
            // Logs in-app purchases. When the direct query returns none, the purchase history is
            // used instead, reached by reflection on the billing service interface.
            case 10: {
                Context context = com.facebook.r.a();
                ArrayList purchases = BillingHelper.getInAppPurchases(context, InAppPurchaseLogger.billingService);
                if (purchases.isEmpty()) {
                    Object billingService = InAppPurchaseLogger.billingService;
                    if (!ErrorReporter.ignoredClasses.contains(BillingHelper.class)) {
                        try {
                            // emptyList is the result for every path that cannot reach the history
                            // query.
                            ArrayList emptyList = new ArrayList<>();
                            // With no billing service, or when reflection fails to find the
                            // service class or its getPurchaseHistory method, the fallback is the
                            // empty list.
                            if (billingService != null) {
                                BillingHelper helper = BillingHelper.instance;
                                Class serviceClass = helper.loadClass(context, "com.android.vending.billing.IInAppBillingService");
                                if (serviceClass != null && helper.getMethod(serviceClass, "getPurchaseHistory") != null) {
                                    list = helper.filterPurchases(helper.getPurchaseHistory(context, billingService));
                                } else {
                                    list = emptyList;
                                }
                            } else {
                                list = emptyList;
                            }
                        } catch (Throwable th) {
                            ErrorReporter.report(BillingHelper.class, th);
                        }
                    }
                    purchases = list;
                }
                // Passes false here; case 11 passes true for the list queried with type "subs", so
                // the flag tells logPurchases which kind of purchase it receives.
                InAppPurchaseLogger.logPurchases(context, purchases, false);
                return;
            }
            // Logs the current in-app purchases first, then queries purchases of type "subs"
            // separately and logs them with the flag set to true.
            case 11: {
                Context context = com.facebook.r.a();
                InAppPurchaseLogger.logPurchases(context, BillingHelper.getInAppPurchases(context, InAppPurchaseLogger.billingService), false);
                Object billingService = InAppPurchaseLogger.billingService;
                if (!ErrorReporter.ignoredClasses.contains(BillingHelper.class)) {
                    try {
                        BillingHelper helper = BillingHelper.instance;
                        list = helper.filterPurchases(helper.getPurchasesOfType(context, billingService, "subs"));
                    } catch (Throwable th2) {
                        ErrorReporter.report(BillingHelper.class, th2);
                    }
                }
                InAppPurchaseLogger.logPurchases(context, list, true);
                return;
            }
            case 12:
                InMobiSdk.b();
                return;
            case 13:
                Jh.c();
                return;
            case 14: {
                Set ignoredClasses = ErrorReporter.ignoredClasses;
                // Rules load only when the value a.a returns for the context is null or has e
                // unset. Errors in the settings read are reported against the RulesManager
                // instance, while outer errors are reported against its class.
                if (!ignoredClasses.contains(RulesManager.class)) {
                    try {
                        com.facebook.internal.d identifiers = com.facebook.internal.a.a(com.facebook.r.a());
                        if (identifiers == null || !identifiers.e) {
                            RulesManager rulesManager = RulesManager.instance;
                            if (!ignoredClasses.contains(rulesManager)) {
                                try {
                                    com.facebook.internal.y settings = com.facebook.internal.b0.k(com.facebook.r.b(), false);
                                    if (settings != null) {
                                        String str = settings.j;
                                        if (str != null) {
                                            try {
                                                // The store is cleared before parsing so it holds
                                                // only rules from this settings string. A
                                                // JSONException after the clear is swallowed and can
                                                // leave the store empty.
                                                RuleStore.getRules().clear();
                                                RuleParser.parse(new JSONObject(str));
                                            } catch (JSONException unused4) {
                                            }
                                        }
                                    }
                                } catch (Throwable innerError) {
                                    ErrorReporter.report(rulesManager, innerError);
                                }
                            }
                            // enabled is set even when no settings or rules string was found, or
                            // when the settings read reported an error.
                            RulesManager.enabled = true;
                        }
                    } catch (Throwable th3) {
                        ErrorReporter.report(RulesManager.class, th3);
                    }
                }
                return;
            }
            // Loads model definitions. The stored JSON is reused when v.b accepts ModelRequest,
            // the JSON is non-empty, the instance is not ignored, and a request timestamp exists
            // and is recent; otherwise models are fetched and saved with the current time.
            case 15: {
                ModelManager modelManager = ModelManager.instance;
                Set ignoredClasses = ErrorReporter.ignoredClasses;
                if (!ignoredClasses.contains(ModelManager.class)) {
                    try {
                        SharedPreferences sharedPreferences = com.facebook.r.a()
                                .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String string = sharedPreferences.getString("models", null);
                        JSONObject models;
                        // A missing or empty stored string becomes an empty JSONObject, whose zero
                        // length forces a fetch.
                        if (string != null && string.length() != 0) {
                            models = new JSONObject(string);
                        } else {
                            models = new JSONObject();
                        }
                        long timestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                        // Breaking out of this labeled block skips the fetch and keeps the stored
                        // models; falling through to its end fetches new ones.
                        useCached: {
                            if (com.facebook.internal.v.b(com.facebook.internal.t.ModelRequest)
                                    && models.length() != 0 && !ignoredClasses.contains(modelManager) && timestamp != 0L) {
                                try {
                                    // Stored models are reused for three days
                                    if (System.currentTimeMillis() - timestamp < 259200000L) {
                                        break useCached;
                                    }
                                } catch (Throwable innerError) {
                                    ErrorReporter.report(modelManager, innerError);
                                }
                            }
                            // A null fetch ends the task without saving, adding or enabling any
                            // models.
                            models = modelManager.fetchModels();
                            if (models == null) {
                                return;
                            }
                            // The saved timestamp is what the age check reads on later runs;
                            // apply() writes asynchronously.
                            sharedPreferences.edit().putString("models", models.toString())
                                    .putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                        }
                        // Stored and fetched models both arrive here. An Exception, such as a
                        // JSONException from the stored string, is swallowed silently, while other
                        // Throwables are reported.
                        modelManager.addModels(models);
                        modelManager.enableModels();
                    } catch (Exception unused5) {
                    } catch (Throwable th4) {
                        ErrorReporter.report(ModelManager.class, th4);
                    }
                }
                return;
            }
            case 16:
                if (!ErrorReporter.ignoredClasses.contains(ModelManager.class)) {
                    try {
                        // Failures here are reported against ModelManager, the class this case
                        // checks in the ignored set.
                        FeatureInitializer.initialize();
                        return;
                    } catch (Throwable th4) {
                        ErrorReporter.report(ModelManager.class, th4);
                        return;
                    }
                } else {
                    return;
                }
            // Enables IntegrityManager and sets sampleEnabled from w.b for the integrity-sample
            // key. Inner errors are reported against IntegrityManager, outer ones against
            // ModelManager.
            case 17: {
                Set ignoredClasses = ErrorReporter.ignoredClasses;
                if (!ignoredClasses.contains(ModelManager.class)) {
                    try {
                        if (!ignoredClasses.contains(IntegrityManager.class)) {
                            try {
                                IntegrityManager.enabled = true;
                                IntegrityManager.sampleEnabled = com.facebook.internal.w.b("FBSDKFeatureIntegritySample", com.facebook.r.b(),
                                        false);
                            } catch (Throwable innerError) {
                                ErrorReporter.report(IntegrityManager.class, innerError);
                            }
                        }
                    } catch (Throwable th5) {
                        ErrorReporter.report(ModelManager.class, th5);
                    }
                }
                return;
            }
            case 18:
                SoulSdk.b();
                return;
            case 19:
                SoulSdk.s();
                return;
            case 20:
                SoulSdk.h();
                return;
            case 21:
                SoulSdk.y();
                return;
            case 22:
                SoulSdk.g();
                return;
            case 23:
                SoulSdk.D();
                return;
            case 24:
                SoulSdk.j();
                return;
            case 25:
                SoulSdk.w();
                return;
            case 26:
                if (!ErrorReporter.ignoredClasses.contains(FeatureInitializer.class)) {
                    try {
                        // The started flag lets the delegate start only on the first run that
                        // finds it false; later runs return at once.
                        AtomicBoolean atomicBoolean = FeatureInitializer.started;
                        if (!atomicBoolean.get()) {
                            atomicBoolean.set(true);
                            FeatureInitializer.delegate.start();
                            return;
                        } else {
                            return;
                        }
                    } catch (Throwable th6) {
                        ErrorReporter.report(FeatureInitializer.class, th6);
                        return;
                    }
                } else {
                    return;
                }
            case 27:
                new ChannelRefreshTask().run();
                return;
            case 28: {
                // A non-empty pending batch is sent and replaced by a new EventBatch, and a null
                // or empty one is left alone. If sending throws, the error is dropped and the
                // batch is kept.
                BatcherSettings settings = EventBatcher.settings;
                try {
                    if (EventBatcher.pendingBatch != null && !EventBatcher.pendingBatch.events.isEmpty()) {
                        EventBatcher.send(EventBatcher.pendingBatch);
                        EventBatcher.pendingBatch = new EventBatch();
                    }
                } catch (Throwable th7) {
                }
                return;
            }
            default:
                // Reached by every id outside 0 to 28, including negative ones.
                TtsLogger.flush(null);
                return;
        }
    }
}
