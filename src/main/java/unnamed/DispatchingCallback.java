/*
 * Each instance implements many single-method callback interfaces at once and holds two captured
 * objects and an integer kind. Whichever interface method a caller invokes casts the captured
 * objects to the types that path expects and passes them on. Where one method serves several uses,
 * kind picks the branch. The longest path, apply with kind 16, reads a batch of persisted events
 * from SQLite and attaches their metadata rows. execute either deletes event rows or records drop
 * counts, and the registry create builds a name/value pair from package and device information.
 * All three fields are final, so each instance is bound to one use when it is constructed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;

import androidx.arch.core.util.Function;
import androidx.collection.ArrayMap;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.chartboost.sdk.events.ShowEvent;
import com.ixtafen.sdkx.extension.GoogleBillingHelper;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.FirebaseCommonRegistrar;
import com.ironsource.W6;
import com.ironsource.X6$a;
import com.cynevel.Soul.SoulPay;
import com.cynevel.SoulSdk;
import com.unity3d.ads.IUnityAdsTokenListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.InterstitialActionBehaviour;
import net.pubnative.lite.sdk.api.SDKConfigAPiClient;
import net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

/**
 * The casts happen only when a callback runs, so pairing a kind with arguments of the wrong types
 * surfaces as a ClassCastException at that point rather than at construction.
 */
public final class DispatchingCallback implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory, OnCompleteListener, OnUserEarnedRewardListener, ConsumeResponseListener, ProductDetailsResponseListener, SDKConfigAPiClient.AtomConfigListener, ComponentCreator, Cancellable, ResultCallback5, Continuation, StoreOperation, AcknowledgePurchaseResponseListener, IUnityAdsTokenListener, RolloutListener, InvalidCTAUrlListener, W6.a.a_2, com.chartboost.sdk.impl.vj.b, Function, com.adsurge.adn.d.p.a {
    /**
     * The type of this object depends on which callback method is called and, where that method
     * switches, on kind.
     */
    public final Object arg1;
    public final Object arg2;
    /**
     * Kind is consulted only by methods that switch on it; any value not matched by a case goes to
     * that switch's default branch.
     */
    public final int kind;

    public DispatchingCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The captured event time and track selection parameters are passed on together with the
        // listener being notified; kind is not read here.
        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.arg1, (TrackSelectionParameters) this.arg2, (AnalyticsListener) obj);
    }

    @Override // com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        int i2 = this.kind;
        Object obj = this.arg2;
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.arg1;
        // Kind 1 treats arg2 as an int array; any other kind treats it as a String, so the caller
        // must pair kind with the matching arg2 type.
        switch (i2) {
            case 1:
                return DefaultTrackSelector.b(parameters, (int[]) obj, i, trackGroup, iArr);
            default:
                return DefaultTrackSelector.e(parameters, (String) obj, i, trackGroup, iArr);
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, androidx.media3.common.TrackGroup trackGroup, int[] iArr) {
        int i2 = this.kind;
        Object obj = this.arg2;
        androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters parameters = (androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) this.arg1;
        // This has the same split as the other create overload, but here the int-array branch is
        // kind 2 rather than kind 1.
        switch (i2) {
            case 2:
                return androidx.media3.exoplayer.trackselection.DefaultTrackSelector.d(parameters, (int[]) obj, i, trackGroup, iArr);
            default:
                return androidx.media3.exoplayer.trackselection.DefaultTrackSelector.b(parameters, (String) obj, i, trackGroup, iArr);
        }
    }

    @Override
    public void a_5(Object obj) {
        // Kinds 27 and 28 pass arg2 as two different model types to the same overloaded helper;
        // every other kind passes arg2 as a List.
        switch (this.kind) {
            case 27:
                com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) this.arg1, (com.adsurge.adn.a.x) this.arg2, (com.adsurge.adn.l.b) obj);
                return;
            case 28:
                com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) this.arg1, (com.adsurge.adn.a.i) this.arg2, (com.adsurge.adn.l.b) obj);
                return;
            default:
                com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) this.arg1, (List) this.arg2, (com.adsurge.adn.l.b) obj);
                return;
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.arg2;
        Object obj3 = this.arg1;
        // Only kind 16 is handled inline; every other kind hands arg1, arg2 as a MotionEvent and
        // the argument to a static helper.
        switch (i) {
            case 16: {
                // load events for the context, topping up from the other priorities, then attach their metadata
                DatabaseEventStore store = (DatabaseEventStore) obj3;
                EventContext eventContext = (EventContext) obj2;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                StoreConfig config = store.config;
                // The first query uses the context's own priority and the full batch size, so
                // events at that priority fill the batch before any others.
                ArrayList list = store.loadEvents(database, eventContext, config.loadBatchSize);
                // Priorities are visited in enum declaration order, and the one already loaded is
                // skipped.
                for (Priority priority : Priority.values()) {
                    if (priority != eventContext.priority) {
                        // Example: with a batch size of 100 and 70 events already loaded, the next
                        // priority is asked for at most 30; once the list is full, the loop stops.
                        int remaining = config.loadBatchSize - list.size();
                        if (remaining <= 0) {
                            break;
                        }
                        list.addAll(store.loadEvents(database, eventContext.withPriority(priority), remaining));
                    }
                }
                HashMap map = new HashMap<>();
                // The ids are joined with commas, for example event_id IN (3,7,9); they are longs,
                // so they are concatenated into the clause rather than bound as arguments.
                StringBuilder builder = new StringBuilder("event_id IN (");
                for (int i2 = 0; i2 < list.size(); i2++) {
                    builder.append(((PersistedEvent) list.get(i2)).id);
                    if (i2 < list.size() - 1) {
                        builder.append(',');
                    }
                }
                builder.append(')');
                // The name/value rows for every loaded event come back in one query instead of one
                // query per event.
                Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Rows are grouped into one set per event id, and a set is created the
                        // first time an id appears.
                        Set set = (Set) map.get(eventId);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(eventId, set);
                        }
                        set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    cursor.close();
                }
                // The list is rewritten in place through the iterator, so its order is kept;
                // events with no metadata rows stay as loaded.
                ListIterator iterator = list.listIterator();
                while (iterator.hasNext()) {
                    PersistedEvent persistedEvent = (PersistedEvent) iterator.next();
                    long id = persistedEvent.id;
                    if (!map.containsKey(id)) {
                        continue;
                    }
                    // Each record is rebuilt with its metadata added, and a new PersistedEvent
                    // with the same id and context replaces the old one in the list.
                    EventRecordBuilder recordBuilder = persistedEvent.event.toBuilder();
                    for (MetadataEntry entry : (Set<MetadataEntry>) map.get(id)) {
                        recordBuilder.addMetadata(entry.name, entry.value);
                    }
                    EventContext persistedContext = persistedEvent.context;
                    EventRecord record = recordBuilder.build();
                    iterator.set(new PersistedEvent(id, persistedContext, record));
                }
                return list;
            }
            default:
                return com.applovin.impl.sdk.ad.b.x((com.applovin.impl.sdk.ad.b) obj3, (MotionEvent) obj2, (com.applovin.impl.h5) obj);
        }
    }

    @Override
    public void onResult(ProvidedValue providedValue) {
        // One result goes to two callbacks, arg1 first and then arg2; if the first throws, the
        // second is not called.
        ResultCallback5 resultCallback5 = (ResultCallback5) this.arg1;
        ResultCallback5 resultCallback52 = (ResultCallback5) this.arg2;
        resultCallback5.onResult(providedValue);
        resultCallback52.onResult(providedValue);
    }

    @Override
    public void cancel() {
        X6$a.b((Handler) this.arg1, (Runnable) this.arg2);
    }

    @Override
    public Object create(ServiceRegistry serviceRegistry) {
        // arg1 becomes the name of the returned pair. The value comes from the Context held in the
        // registry, and the branch is chosen by the CompositeCallback's type, not by this
        // instance's kind.
        String str = (String) this.arg1;
        CompositeCallback compositeCallback = (CompositeCallback) this.arg2;
        Context context = (Context) ((ComponentContainer) serviceRegistry).get(Context.class);
        int type = compositeCallback.type;
        // The value stays empty unless a branch below finds one.
        String str2 = "";
        switch (type) {
            case 13:
                // Type 13 gives the target SDK level as text; for example, a level of 34 becomes
                // "34".
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    str2 = String.valueOf(applicationInfo.targetSdkVersion);
                    break;
                }
                break;
            case 14:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                if (applicationInfo2 != null) {
                    str2 = String.valueOf(applicationInfo2.minSdkVersion);
                    break;
                }
                break;
            case 15:
                // The checks run in order, so a device reporting both television and watch
                // features is reported as tv. Embedded is checked only on API 26 and above, and a
                // device matching none of the checks keeps the empty value.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str2 = "tv";
                    break;
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str2 = "watch";
                    break;
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str2 = "auto";
                    break;
                } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str2 = "embedded";
                    break;
                }
                break;
            default:
                // Any other type looks up which package installed this app; if none is recorded
                // the value stays empty, otherwise the name is passed to
                // FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    str2 = FirebaseCommonRegistrar.a(installerPackageName);
                    break;
                }
                break;
        }
        return new NamedValue(str, str2);
    }

    @Override
    public Object execute() {
        int i = this.kind;
        Object obj = this.arg2;
        // arg1 is the uploader in both branches; arg2 is an Iterable of ids for kind 21 and a map
        // from string key to integer count otherwise.
        EventUploader eventUploader = (EventUploader) this.arg1;
        switch (i) {
            case 21:
                Iterable iterable = (Iterable) obj;
                DatabaseEventStore databaseEventStore = (DatabaseEventStore) eventUploader.eventStore;
                // An empty id collection issues no DELETE statement.
                if (iterable.iterator().hasNext()) {
                    // The id list produced by toIdList is concatenated into the SQL text and the
                    // statement is run directly on the database.
                    databaseEventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in ".concat(DatabaseEventStore.toIdList(iterable))).execute();
                }
                return null;
            default:
                // Each map entry records its integer value as a drop count under the
                // INVALID_PAYLOD reason, keyed by the entry's string key.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    ((DatabaseEventStore) eventUploader.metricsStore).recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override // net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener
    public void invalidCTAUrl() {
        ViewControllerVast.f((ViewControllerVast) this.arg1, (InterstitialActionBehaviour) this.arg2);
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // The product or purchase string in arg2 and the acknowledgement result are handed to
        // SoulPay along with the captured instance.
        SoulPay.invokeSubsConsume((SoulPay) this.arg1, (String) this.arg2, billingResult);
    }

    @Override // net.pubnative.lite.sdk.api.SDKConfigAPiClient.AtomConfigListener
    public void onAtomValueFetched(Boolean bool) {
        HyBid.a((Application) this.arg1, (HyBid.InitialisationListener) this.arg2, bool);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Kind 5 passes arg2 to the finisher as an Intent and ignores the task. Kind 10 builds a
        // new ReviewRequestListener for each completion. Any other kind passes the review manager,
        // a Context and the task to SoulSdk.
        int i = this.kind;
        Object obj = this.arg2;
        Object obj2 = this.arg1;
        switch (i) {
            case 5:
                ((IntentFinisher) obj2).finish((Intent) obj);
                return;
            case 10:
                new ReviewRequestListener((ReviewManager) obj2, (Activity) obj).onComplete(task);
                return;
            default:
                SoulSdk.handleReviewFlow((ReviewManager) obj2, (Context) obj, task);
                return;
        }
    }

    @Override // com.android.billingclient.api.ConsumeResponseListener
    public void onConsumeResponse(BillingResult billingResult, String str) {
        // Kind 7 routes to the billing helper with a Kotlin callback in arg2; any other kind
        // routes to SoulPay and passes arg2 without a cast.
        switch (this.kind) {
            case 7:
                GoogleBillingHelper.onConsumeTestResult((GoogleBillingHelper) this.arg1, (Function1) this.arg2, billingResult, str);
                return;
            default:
                SoulPay.handleConsumeResponse((SoulPay) this.arg1, this.arg2, billingResult, str);
                return;
        }
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        GoogleBillingHelper.onProductDetailsResult((GoogleBillingHelper) this.arg1, (String) this.arg2, billingResult, queryProductDetailsResult);
    }

    @Override // com.unity3d.ads.IUnityAdsTokenListener
    public void onUnityAdsTokenReady(String str) {
        UnityAdsMediationAdapter.a((UnityAdsMediationAdapter) this.arg1, (MaxSignalCollectionListener) this.arg2, str);
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 6 uses the Ad Manager adapter and any other kind the plain Google adapter; both
        // receive the String in arg2 with the reward.
        switch (this.kind) {
            case 6:
                GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) this.arg1, (String) this.arg2, rewardItem);
                return;
            default:
                GoogleMediationAdapter.a((GoogleMediationAdapter) this.arg1, (String) this.arg2, rewardItem);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        CallbackHandler callbackHandler = (CallbackHandler) this.arg1;
        String str = (String) this.arg2;
        // ArrayMap is not thread-safe, so the pending entry keyed by arg2 is removed while holding
        // the handler's monitor.
        synchronized (callbackHandler) {
            ((ArrayMap) callbackHandler.pendingCalls).remove(str);
        }
        // The task itself is returned, not its result, so the chained task completes with this
        // task as its value.
        return task;
    }

    @Override // com.chartboost.sdk.impl.vj.b
    public void a() {
        com.chartboost.sdk.impl.a2.a((com.chartboost.sdk.impl.a2) this.arg1, (ShowEvent) this.arg2);
    }

    @Override
    public void downloadResult(File file) {
        RuleEntry ruleEntry = (RuleEntry) this.arg1;
        // The rule set and file are stored on the entry before its callback runs, so the callback
        // sees both; with no callback set, the entry is only updated.
        ruleEntry.ruleSet = (RuleSet) this.arg2;
        ruleEntry.file = file;
        Runnable onLoaded = ruleEntry.onLoaded;
        if (onLoaded != null) {
            onLoaded.run();
        }
    }
}
