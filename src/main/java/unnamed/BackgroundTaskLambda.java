/*
 * Runs one of eleven small background jobs, chosen by taskType, against the single object held in
 * taskTarget. create makes a fresh copy with the same type and target, bound to a new
 * continuation. invoke calls create and then runs invokeSuspend with Unit. invokeSuspend runs the
 * body. Bodies range from disk-cache upkeep under the cache's lock, to listener and callback
 * calls, to building a controller's part lists, to deleting files and logging. Type and target
 * never change after construction, and every step works on that shared target.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.Okio;

public final class BackgroundTaskLambda extends SuspendLambdaBase2 implements FoldOperation {
    /**
     * Picks the body that create, invoke and invokeSuspend run; create maps any value outside 0–9
     * to 10, so such values always land in the default branches.
     */
    public final int taskType;

    /**
     * Each branch casts this to its own expected type, so a target that doesn't match taskType
     * fails with ClassCastException, usually already in create.
     */
    public final Object taskTarget;

    public BackgroundTaskLambda(Object obj, Continuation2 continuation2, int input) {
        super(2, continuation2);
        taskType = input;
        taskTarget = obj;
    }

    /**
     * The first argument is never used: the copy reuses this instance's type and target, so the
     * scope or value passed to invoke never reaches the body.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        int i = taskType;
        Object obj2 = taskTarget;
        return switch (i) {
            case 0 -> new BackgroundTaskLambda((DiskCache) obj2, continuation2, 0);
            case 1 -> new BackgroundTaskLambda((EmittedState) obj2, continuation2, 1);
            case 2 -> new BackgroundTaskLambda((io.bidmachine.nativead.tasks.d) obj2, continuation2, 2);
            case 3 -> new BackgroundTaskLambda((io.bidmachine.nativead.tasks.i) obj2, continuation2, 3);
            case 4 -> new BackgroundTaskLambda((io.bidmachine.nativead.tasks.d) obj2, continuation2, 4);
            case 5 -> new BackgroundTaskLambda((io.bidmachine.rendering.internal.adform.a) obj2, continuation2, 5);
            case 6 -> new BackgroundTaskLambda((io.bidmachine.rendering.internal.b) obj2, continuation2, 6);
            case 7 -> new BackgroundTaskLambda((com.facebook.login.p) obj2, continuation2, 7);
            case 8 -> new BackgroundTaskLambda((io.bidmachine.rendering.internal.controller.c0) obj2, continuation2, 8);
            case 9 -> new BackgroundTaskLambda((File) obj2, continuation2, 9);
            default -> new BackgroundTaskLambda((DownloadStorage) obj2, continuation2, 10);
        };
    }

    /**
     * Cases 0, 1, 5 and 6 return the body's result; every other case drops it and returns Unit.
     * The cast of the first argument only checks its type, since create ignores it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = taskType;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(unit);
            case 1:
                return ((BackgroundTaskLambda) create((EmittedState) obj, (Continuation2) obj2)).invokeSuspend(unit);
            case 2: {
                BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) obj2);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3:
                ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
            case 4: {
                BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) obj2);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(unit);
            case 6:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(unit);
            case 7: {
                BackgroundTaskLambda background = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) obj2);
                background.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                BackgroundTaskLambda background1 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) obj2);
                background1.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                BackgroundTaskLambda background = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) obj2);
                background.invokeSuspend(unit);
                return unit;
            }
            default: {
                BackgroundTaskLambda background1 = (BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation2) obj2);
                background1.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        boolean valid;
        int i = taskType;
        switch (i) {
            case 0:
                // Every branch calls throwIfFailure on the incoming value before touching its
                // target, so anything that call throws stops the branch before any side effect.
                AbstractRequestEncoder.throwIfFailure(input);
                DiskCache cache = (DiskCache) taskTarget;
                // The whole pass holds the cache's monitor so it can't interleave with other code
                // synchronized on the same cache; nothing happens before initialization or after
                // close.
                synchronized (cache) {
                    boolean initialized = cache.initialized;
                    if (!initialized || cache.closed) return UnitValue.INSTANCE;
                    try {
                        cache.trimToSize();
                    } catch (IOException e) {
                        cache.trimFailed = true;
                    }
                    try {
                        // rebuildJournal declares no IOException; this keeps the handler below legal
                        if (false) {
                            throw (IOException) null;
                        }
                        // With redundantOpCount at 1999 the rebuild is skipped; at 2000 or more it
                        // runs.
                        if (cache.redundantOpCount >= 2000) {
                            valid = true;
                        } else {
                            valid = false;
                        }
                        if (valid) cache.rebuildJournal();
                    } catch (IOException e) {
                        cache.rebuildFailed = true;
                        // After a failed rebuild, the writer becomes a buffered blackhole sink, so
                        // later journal writes are discarded instead of going to the broken
                        // journal.
                        cache.journalWriter = Okio.buffer(Okio.blackhole());
                    }
                    return UnitValue.INSTANCE;
                }

            case 1:
                AbstractRequestEncoder.throwIfFailure(input);
                // Returns the bound state unchanged; invoke passes it back to its caller.
                return (EmittedState) taskTarget;

            case 2:
                AbstractRequestEncoder.throwIfFailure(input);
                io.bidmachine.nativead.tasks.d removedTask = (io.bidmachine.nativead.tasks.d) taskTarget;
                ((TaskTracker) ((com.facebook.internal.d0) removedTask.h).c_3).removeListener(removedTask);
                return UnitValue.INSTANCE;

            case 3:
                AbstractRequestEncoder.throwIfFailure(input);
                io.bidmachine.nativead.tasks.i notifiedTask = (io.bidmachine.nativead.tasks.i) taskTarget;
                notifiedTask.d.d(notifiedTask);
                return UnitValue.INSTANCE;

            case 4:
                AbstractRequestEncoder.throwIfFailure(input);
                io.bidmachine.nativead.tasks.d completedTask = (io.bidmachine.nativead.tasks.d) taskTarget;
                ((io.bidmachine.nativead.tasks.j) completedTask.h).b(completedTask);
                return UnitValue.INSTANCE;

            case 5:
                AbstractRequestEncoder.throwIfFailure(input);
                // Unlike most branches, 5 and 6 produce a value that invoke returns.
                return ((io.bidmachine.rendering.internal.adform.a) taskTarget).q();

            case 6:
                AbstractRequestEncoder.throwIfFailure(input);
                return ((io.bidmachine.rendering.internal.b) taskTarget).e;

            case 7:
                AbstractRequestEncoder.throwIfFailure(input);
                com.facebook.login.p animationOwner = (com.facebook.login.p) taskTarget;
                ConcurrentHashMap d_3 = (ConcurrentHashMap) animationOwner.d_3;
                // Calls a() on every value and then empties the map; iteration over a
                // ConcurrentHashMap is weakly consistent, so an entry added during the loop may be
                // skipped but is still removed by clear.
                for (Map.Entry entry : (Set<Map.Entry>) d_3.entrySet()) {
                    io.bidmachine.rendering.internal.animation.a animationCallback = (io.bidmachine.rendering.internal.animation.a) entry.getValue();
                    animationCallback.a();
                }
                d_3.clear();
                return UnitValue.INSTANCE;

            case 8:
                AbstractRequestEncoder.throwIfFailure(input);
                io.bidmachine.rendering.internal.controller.c0 controller = (io.bidmachine.rendering.internal.controller.c0) taskTarget;
                CopyOnWriteArrayList adParts = controller.p_2;
                io.bidmachine.rendering.internal.state.e loadState = controller.c_3;
                ArrayList ads = controller.t().b.d;
                // Three outcomes: an empty ads list reports an error; otherwise loadState.b() is
                // tried before loadState.d(); if neither holds, nothing changes.
                if (ads.isEmpty()) {
                    controller.d(new io.bidmachine.ads.networks.gam_dynamic.e("AdPhase does not contain any ads part", 2));
                } else if (loadState.b()) {
                    // controller.d.b(controller) runs only when loadState.c(true) returns true.
                    if (loadState.c(true)) controller.d.b(controller);
                } else if (loadState.d()) {
                    adParts.addAll(controller.b(ads, new io.bidmachine.rendering.internal.controller.i(controller, 0)));
                    // This checks the whole adParts list, so parts already present before the
                    // addAll also count as non-empty.
                    if (adParts.isEmpty()) {
                        controller.d(new io.bidmachine.ads.networks.gam_dynamic.e("No supported ads found for the given parameters", 2));
                    } else {
                        ArrayList playlistItem = controller.t().b.e;
                        controller.q.addAll(controller.b(playlistItem, new io.bidmachine.rendering.internal.controller.i(controller, 1)));
                        ArrayList models = controller.t().b.f;
                        CopyOnWriteArrayList msg = controller.r;
                        // One entry per model, pairing it with controller.a(json.a); adding them
                        // to r in a single addAll copies the CopyOnWriteArrayList once rather than
                        // once per item.
                        ArrayList state = new ArrayList(CollectionsHelper.collectionSizeOrDefault(models, 10));
                        int size = models.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            Object o = models.get(i2);
                            io.bidmachine.rendering.model.l0 json = (io.bidmachine.rendering.model.l0) o;
                            state.add(new io.bidmachine.rendering.internal.i(json, controller.a(json.a)));
                        }
                        msg.addAll(state);
                    }
                }
                return UnitValue.INSTANCE;

            case 9:
                AbstractRequestEncoder.throwIfFailure(input);
                // Passes the bound file to c.m; invoke returns Unit whatever this produces.
                io.bidmachine.media3.common.audio.c.m((File) taskTarget);
                return UnitValue.INSTANCE;

            default:
                AbstractRequestEncoder.throwIfFailure(input);
                // The same ref goes to both the filter and the object handed to the logger, so
                // whatever the filter records in it is there when that object is used.
                CounterRef ref = new CounterRef();
                DownloadStorage json = (DownloadStorage) taskTarget;
                File tag = (File) json.file;
                FileDeletionFilter filter = new FileDeletionFilter(ref, 7);
                // Only direct children are visited. listFiles returns null when the path is not a
                // directory or can't be read, and the null check covers that. Null entries and
                // entries the filter rejects are left alone.
                if (tag != null && io.bidmachine.media3.common.audio.c.o(tag)) try {
                    File[] files = tag.listFiles();
                    if (files != null) {
                        int size = files.length;
                        for (int i2 = 0; i2 < size; i2++) {
                            File obj = files[i2];
                            if (obj != null && (Boolean) filter.invoke(obj)) {
                                io.bidmachine.media3.common.audio.c.m(obj);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                ((io.bidmachine.util.log.b) json.logger).c("DownloadManager", new io.bidmachine.util.cache.i(ref, 1));
                return UnitValue.INSTANCE;
        }
    }
}
