/*
 * Routes many different single-method callback interfaces to static helpers or to methods on one
 * stored target, so one class can serve as many different callbacks. Each instance holds a target
 * and an integer type. Where an interface serves several roles, its method switches on type to
 * pick the action and the cast for target; the other methods ignore type. The type must be paired
 * with a target of the matching class, or the cast throws ClassCastException only when the
 * callback fires. The execute method runs database jobs on an event store, each inside its own
 * SQLite transaction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Display;

import androidx.arch.core.util.Function;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.adsurge.adn.a.B;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.A;
import com.ironsource.D;
import com.ironsource.H;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import net.pubnative.lite.sdk.TopicManager;
import net.pubnative.lite.sdk.interstitial.viewModel.VastInterstitialViewModel;
import net.pubnative.lite.sdk.provider.TopicProvider;
import net.pubnative.lite.sdk.rewarded.viewModel.VastRewardedViewModel;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

import okhttp3.EventListener;

public final class DispatchingListener implements ListenerSet.Event, androidx.media3.common.util.ListenerSet.IterationFinishedEvent, ListenerSet.IterationFinishedEvent, Consumer, TopicProvider.Callback, StateListener, EventListener.Factory, com.applovin.shadow.okhttp3.EventListener.Factory, Continuation, CloseButtonListener, VideoFrameReleaseHelper.DisplayHelper.Listener, OnCompleteListener, SupportSQLiteOpenHelper.Factory, com.adsurge.adn.J0.a.a_2, com.adsurge.adn.d.j, Function, androidx.media3.decoder.a.a_2, com.adsurge.adn.s.c.h.a, com.applovin.impl.s4.b, com.applovin.impl.sdk.c.b, com.adsurge.adn.e.j.b, D {

    /**
     * Chooses the branch in invoke(Object), onComplete, onCloseButtonVisible, accept and execute.
     * Any value a switch does not list falls to that switch's default branch.
     */
    public final int type;
    /**
     * Receiver or argument for whichever callback fires. Its runtime class must fit the cast that
     * method uses.
     */
    public final Object target;

    public DispatchingListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The media3 and older-player iteration-finished callbacks each pass the target player, the
     * listener and the accumulated event flags to a static helper; type is not consulted.
     */
    @Override
    public final void invoke(Object listener, FlagSet flags) {
        androidx.media3.common.SimpleBasePlayer.s((androidx.media3.common.SimpleBasePlayer) this.target, (androidx.media3.common.Player.Listener) listener, flags);
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 treats the target as Tracks. Any other type treats it as MediaMetadata. Either
        // way it goes with the listener to a static player helper.
        switch (this.type) {
            case 0:
                SimpleBasePlayer.i((Tracks) this.target, (Player.Listener) listener);
                return;
            default:
                SimpleBasePlayer.Z((MediaMetadata) this.target, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // The Task argument is ignored in every branch; the task finishing is the only signal
        // used.
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 16:
                IntentCompleter.complete((Intent) target);
                return;
            case 17:
                ((TaskSource) target).completion.trySetResult(null);
                return;
            // Any type other than 16 and 17 treats the target as a scheduled future. Per Future
            // semantics, cancel(false) stops it if it has not started but does not interrupt a run
            // already in progress.
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    /**
     * Counts the latch down once per finished task and returns null, ignoring the task's result. A
     * thread waiting on the latch wakes when the count reaches zero.
     */
    @Override
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    /**
     * The shaded and plain OkHttp factories mirror each other: each call gets a listener that a
     * helper builds from the stored listener and that call.
     */
    @Override
    public final com.applovin.shadow.okhttp3.EventListener create(Call call) {
        return Util.a((com.applovin.shadow.okhttp3.EventListener) this.target, call);
    }

    @Override
    public final EventListener create(okhttp3.Call call) {
        return okhttp3.internal.Util.a((EventListener) this.target, call);
    }

    /**
     * Type 13 means the target is an interstitial view model; any other type means a rewarded one.
     */
    @Override
    public final void onCloseButtonVisible() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 13:
                VastInterstitialViewModel.d((VastInterstitialViewModel) obj);
                return;
            default:
                VastRewardedViewModel.d((VastRewardedViewModel) obj);
                return;
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override
    public final void onResult(List list) {
        TopicManager.a((TopicManager) this.target, list);
    }

    @Override
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.a((AdQuery) this.target, (com.applovin.impl.h5) obj);
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a((Context) this.target, configuration);
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.target;
        // Type 4 hands each cue batch to the extractor's static helper. Any other type forwards
        // the batch to the target's onCues.
        switch (this.type) {
            case 4:
                SubtitleExtractor.a((SubtitleExtractor) obj2, (CuesWithTiming) obj);
                return;
            default:
                ((CueConsumer) obj2).onCues((CuesWithTiming) obj);
                return;
        }
    }

    @Override
    public final void a(boolean allowed, Object detail, Object error) {
        com.applovin.impl.c6.f((com.applovin.impl.c6) this.target, allowed, (com.applovin.impl.p2) detail, (Exception) error);
    }

    @Override
    public final void invoke(Object onConnecting, com.google.android.exoplayer2.util.FlagSet events) {
        com.google.android.exoplayer2.SimpleBasePlayer.d0((com.google.android.exoplayer2.SimpleBasePlayer) this.target, (Player.Listener) onConnecting, events);
    }

    @Override
    public final Object execute() {
        int i = this.type;
        Object obj = this.target;
        // Types 7, 8 and 9 are jobs on the event store. Any other type reads the transport
        // contexts that have events and schedules them.
        switch (i) {
            case 7: {
                // Reads every dropped-event row. The snapshot is whatever readCursor returns after
                // walking the cursor with a RowHandler, which is given the map and the builder to
                // fill.
                final EventDatabase eventStoreVar = (EventDatabase) ((MetricsStore) obj);
                eventStoreVar.getClass();
                int emptyCount = MetricsSnapshot.EMPTY_COUNT;
                ReferenceCleaner metricsBuilder = new ReferenceCleaner(3, false);
                metricsBuilder.first = null;
                metricsBuilder.second = new ArrayList<>();
                metricsBuilder.third = null;
                metricsBuilder.label = "";
                final HashMap hashMap = new HashMap();
                String sql = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped";
                SQLiteDatabase database = eventStoreVar.getDatabase();
                // setTransactionSuccessful is reached only if the read succeeds. endTransaction in
                // finally then commits, or rolls back if an exception skipped that call.
                database.beginTransaction();
                final MetricsSnapshot logEventDropped;
                try {
                    logEventDropped = (MetricsSnapshot) EventDatabase.readCursor(database.rawQuery(sql, new String[0]), new RowHandler(12, eventStoreVar, hashMap, metricsBuilder));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return logEventDropped;
            }
            case 8: {
                EventDatabase eventStoreVar = (EventDatabase) ((EventStorage) obj);
                // Computes the cutoff. With the clock at 1,000,000 ms and cleanUpAgeMs at 600,000,
                // rows stamped before 400,000 ms are expired.
                long g = eventStoreVar.clock.getTime() - eventStoreVar.config.cleanUpAgeMs;
                SQLiteDatabase database = eventStoreVar.getDatabase();
                database.beginTransaction();
                int delete;
                try {
                    String[] strArr = {String.valueOf(g)};
                    // Counts expired rows per transport before deleting them, so each transport's
                    // drop tally under MESSAGE_TOO_OLD gets the number about to be removed.
                    Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        Cursor cursor = (Cursor) rawQuery;
                        while (cursor.moveToNext()) {
                            int i3 = cursor.getInt(0);
                            eventStoreVar.recordDropped(i3, DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even if recording a drop
                        // throws.
                        rawQuery.close();
                    }
                    // Reuses the same cutoff argument array, so the delete uses the condition the
                    // counts were taken with. The deleted-row count is returned boxed as an
                    // Integer.
                    delete = database.delete("events", "timestamp_ms < ?", strArr);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return delete;
            }
            case 9: {
                final EventDatabase eventStoreVar = (EventDatabase) ((StoreHolder) obj).store;
                SQLiteDatabase database = eventStoreVar.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the drop counts and stamping the upload time share one transaction,
                    // so both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStoreVar.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                final ReferenceCleaner batchedLogRequest = (ReferenceCleaner) obj;
                final SQLiteDatabase database = ((EventDatabase) (EventStorage) batchedLogRequest.first).getDatabase();
                database.beginTransaction();
                List list;
                try {
                    // Selects each transport context that still has at least one stored event.
                    // DISTINCT stops a context with many events from appearing more than once.
                    list = (List) EventDatabase.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new LogUtils(8));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling runs after endTransaction, outside the database transaction. An empty
                // list schedules nothing.
                for (KeyBase transportContext : (List<KeyBase>) list) {
                    ((ResultCallback2) batchedLogRequest.second).schedule(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public List a(int i, B request, int[] iArr) {
        return com.adsurge.adn.s.c.a((com.adsurge.adn.s.c.d) this.target, i, request, iArr);
    }

    @Override
    public void a(float f) {
        ((com.adsurge.adn.g0.b) this.target).a(f);
    }

    @Override
    public void a(long value, com.adsurge.adn.d.w event) {
        ((com.adsurge.adn.H.e) this.target).a(value, event);
    }

    @Override
    public void a(androidx.media3.decoder.a item) {
        ((com.adsurge.adn.J.c) this.target).a((com.adsurge.adn.J.c.b) item);
    }

    @Override
    public void a(com.applovin.impl.sdk.c.a entry) {
        com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) this.target, entry);
    }

    /**
     * Here the target is an Exception, passed to the static helper together with the argument.
     */
    @Override
    public void a_5(Object obj) {
        com.adsurge.adn.n.b.a((Exception) this.target, (com.adsurge.adn.n.f.a) obj);
    }

    @Override
    public A a(com.ironsource.B request, H params) {
        return com.ironsource.ec.l((com.ironsource.ec) this.target, request, params);
    }
}
