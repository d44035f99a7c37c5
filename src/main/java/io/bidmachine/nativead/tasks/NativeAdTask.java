/*
 * Runs ten small suspendable bodies in one class, chosen by caseId: a prefetch callback, three
 * controller actions on a named target, animation event dispatch with an interception check,
 * bitmap scaling, base64 image decoding, starting a render task for an image URL, and loading or
 * saving cache entry metadata. The coroutine machinery calls create to copy the captured owner and
 * two arguments into a fresh instance bound to a new continuation. invokeSuspend then runs the
 * body for that caseId. Each body passes its input to AbstractRequestEncoder.throwIfFailure before
 * doing any other work.
 */
package io.bidmachine.nativead.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import io.bidmachine.ads.networks.adaptiverendering.RenderingContext;
import io.bidmachine.ads.networks.gam_dynamic.PlayerError;
import io.bidmachine.iab.utils.SimulatedClick;
import io.bidmachine.iab.vast.VastElement;
import io.bidmachine.rendering.internal.AdSession;
import io.bidmachine.rendering.internal.animation.AnimationCallback;
import io.bidmachine.rendering.internal.animation.AnimationSetup;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.controller.RenderRunnable;
import io.bidmachine.rendering.internal.controller.ResultDispatcher;
import io.bidmachine.rendering.internal.meanbackground.BitmapProcessor;
import io.bidmachine.rendering.internal.repository.AdRepository;
import io.bidmachine.rendering.internal.TargetObject;
import io.bidmachine.rendering.model.AnimationTrigger;
import io.bidmachine.rendering.model.ImageData;
import io.bidmachine.rendering.model.ImageSource;
import io.bidmachine.rendering.utils.RenderTask;
import io.bidmachine.rendering.utils.UiDispatcher;
import io.bidmachine.util.Base64Utils;
import io.bidmachine.util.ClickData;
import io.bidmachine.util.cache.CacheEntry;
import io.bidmachine.util.cache.CacheStore;
import io.bidmachine.util.taskmanager.Executor;
import io.bidmachine.util.taskmanager.ManagedTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import unnamed.AbstractRequestEncoder;
import unnamed.ArrayUtils2;
import unnamed.CollectionUtils;
import unnamed.Charsets;
import unnamed.Continuation2;
import unnamed.Coroutines;
import unnamed.CoroutineScope;
import unnamed.Defaults;
import unnamed.DurationUnit;
import unnamed.DurationUtils;
import unnamed.Failure;
import unnamed.FileUtils;
import unnamed.FoldOperation;
import unnamed.ComponentContainer;
import unnamed.Result;
import unnamed.SuspendLambdaBase2;
import unnamed.SuspendTask;
import unnamed.Unit;

public final class NativeAdTask extends SuspendLambdaBase2 implements FoldOperation {
    // Selects which coroutine body this instance runs.
    public final int caseId;
    /**
     * Captured receiver for the body. It is not final because cases 8 and 9 set it after
     * construction to the value given to create, which invoke supplies as the coroutine scope.
     */
    public Object owner;
    /**
     * The types of the two captured arguments depend on caseId, as the casts in create show.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Used by cases 1 to 3. Note the parameter order: the continuation comes before the extra
     * argument, unlike the other constructors.
     */
    public NativeAdTask(AdController owner, String target, Continuation2 cont, Object arg, int caseId) {
        super(2, cont);
        this.caseId = caseId;
        this.owner = owner;
        this.firstArg = target;
        this.secondArg = arg;
    }

    /**
     * Leaves owner null; create fills it in afterwards for cases 8 and 9.
     */
    public NativeAdTask(Object arg1, Object arg2, Continuation2 cont, int caseId) {
        super(2, cont);
        this.caseId = caseId;
        this.firstArg = arg1;
        this.secondArg = arg2;
    }

    public NativeAdTask(Object owner, Object arg1, Object arg2, Continuation2 cont, int caseId) {
        super(2, cont);
        this.caseId = caseId;
        this.owner = owner;
        this.firstArg = arg1;
        this.secondArg = arg2;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 cont) {
        switch (caseId) {
            case 0: return new NativeAdTask((PrefetchTask) owner, (Uri) firstArg, (VastElement) secondArg, cont, 0);
            case 1: return new NativeAdTask((AdController) owner, (String) firstArg, cont, (ClickData) secondArg, 1);
            case 2: return new NativeAdTask((AdController) owner, (String) firstArg, cont, (SimulatedClick) secondArg, 2);
            case 3: return new NativeAdTask((AdController) owner, (String) firstArg, cont, (String) secondArg, 3);
            case 4: return new NativeAdTask((ComponentContainer) owner, (Object[]) firstArg, (AnimationTrigger) secondArg, cont, 4);
            case 5: return new NativeAdTask((BitmapProcessor) owner, (Bitmap) firstArg, (Rect) secondArg, cont, 5);
            case 6: return new NativeAdTask((AdRepository) owner, (ImageData) firstArg, (BitmapFactory.Options) secondArg, cont, 6);
            case 7: return new NativeAdTask((ImageSource) owner, (AdRepository) firstArg, (io.bidmachine.media3.exoplayer.drm.j) secondArg, cont, 7);
            // Cases 8 and 9 keep the passed value (the scope from invoke) as owner, and their
            // bodies read it back as a CoroutineScope.
            case 8: NativeAdTask t = new NativeAdTask((File) firstArg, (CacheStore) secondArg, cont, 8); t.owner = value; return t;
            default: NativeAdTask t2 = new NativeAdTask((CacheStore) firstArg, (CacheEntry) secondArg, cont, 9); t2.owner = value; return t2;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation2 cont = (Continuation2) p2;
        switch (caseId) {
            default: return ((NativeAdTask) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
            case 5: { NativeAdTask t = (NativeAdTask) create(scope, cont); Object result = t.invokeSuspend(Unit.INSTANCE); return result; }
            case 6: { NativeAdTask t6 = (NativeAdTask) create(scope, cont); Object result = t6.invokeSuspend(Unit.INSTANCE); return result; }
            case 8: { NativeAdTask t8 = (NativeAdTask) create(scope, cont); Object result = t8.invokeSuspend(Unit.INSTANCE); return result; }
        }
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        switch (caseId) {
            case 0: {
                AbstractRequestEncoder.throwIfFailure(arg);
                PrefetchTask task = (PrefetchTask) owner;
                // Forwards the URI and VAST element to the prefetch task's listener, with the task
                // itself as the source.
                task.listener.onFetch(task, (Uri) firstArg, (VastElement) secondArg);
                return Unit.INSTANCE;
            }
            case 1: {
                AbstractRequestEncoder.throwIfFailure(arg);
                AdController controller = (AdController) owner;
                String target = (String) firstArg;
                // Cases 1 to 3 share one pattern. They resolve the named target, log and stop when
                // it is absent, and log a type mismatch when it is not the expected type.
                // Otherwise they post a ResultDispatcher to the UI thread, whose first argument is
                // an action code: 0 here for a resolved click.
                Object obj = controller.findTarget(target);
                if (obj == null) {
                    controller.logError("onClickResolved", target);
                } else if (TargetObject.class.isInstance(obj)) {
                    if (TargetObject.class.isInstance(obj)) {
                        ClickData data = (ClickData) secondArg;
                        UiDispatcher.post(new ResultDispatcher(0, obj, data));
                    }
                } else {
                    controller.logTypeMismatch("onClickResolved", target, "TargetObject");
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AbstractRequestEncoder.throwIfFailure(arg);
                AdController controller2 = (AdController) owner;
                String target2 = (String) firstArg;
                Object obj2 = controller2.findTarget(target2);
                if (obj2 == null) {
                    controller2.logError("simulateClick", target2);
                } else if (io.bidmachine.rendering.internal.adform.AdElement.class.isInstance(obj2)) {
                    if (io.bidmachine.rendering.internal.adform.AdElement.class.isInstance(obj2)) {
                        SimulatedClick click = (SimulatedClick) secondArg;
                        // Action code 1 pairs this element with the simulated click.
                        UiDispatcher.post(new ResultDispatcher(1, obj2, click));
                    }
                } else {
                    controller2.logTypeMismatch("simulateClick", target2, "AdElement");
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AbstractRequestEncoder.throwIfFailure(arg);
                AdController controller3 = (AdController) owner;
                String target3 = (String) firstArg;
                Object obj3 = controller3.findTarget(target3);
                if (obj3 == null) {
                    controller3.logError("start", target3);
                } else if (io.bidmachine.rendering.internal.Startable.class.isInstance(obj3)) {
                    if (io.bidmachine.rendering.internal.Startable.class.isInstance(obj3)) {
                        String action = (String) secondArg;
                        // Action code 2 pairs the startable target with the string argument.
                        UiDispatcher.post(new ResultDispatcher(2, obj3, action));
                    }
                } else {
                    controller3.logTypeMismatch("start", target3, "Startable");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Unit result = Unit.INSTANCE;
                AbstractRequestEncoder.throwIfFailure(arg);
                ComponentContainer container = (ComponentContainer) owner;
                // The container's tertiary field holds the animation setup, and its septenary
                // field maps each trigger to its task list; both are cast without checks.
                AnimationSetup setup = (AnimationSetup) container.tertiary;
                Object[] args = (Object[]) firstArg;
                ArrayList raw = ArrayUtils2.asList(args);
                ArrayList<Object> events = new ArrayList<>(raw);
                AnimationTrigger trigger = (AnimationTrigger) secondArg;
                // The trigger goes in front, so for a click trigger with args {5} the list becomes
                // [trigger, 5], and 5 is then read as a view id.
                events.add(0, trigger);
                ConcurrentHashMap callbacks = (ConcurrentHashMap) setup.host.secondary;
                boolean intercept = false;
                Object first = CollectionUtils.getOrNull(0, events);
                if (first instanceof AnimationTrigger) {
                    Object second = CollectionUtils.getOrNull(1, events);
                    // Interception is checked only when the first argument is an Integer view id
                    // and the trigger is one of the click triggers; otherwise intercept stays
                    // false and the tasks run.
                    if (second instanceof Integer && AnimationSetup.clickTriggers.contains(first)) {
                        // Current ad view id. A null result skips the host check, so only the
                        // event view's callback decides.
                        Integer adId = (Integer) setup.controller.invoke();
                        boolean host = false;
                        // An id of -1 means no view is set
                        if (adId != null && (adId.intValue() != -1 || (adId = null) != null)) {
                            AnimationCallback cb = (AnimationCallback) callbacks.get(adId.intValue());
                            host = cb != null && cb.enabled.get();
                        }
                        // intercept is true when either the ad view or the event's view has a
                        // registered callback whose enabled flag is set. For example, ids 3 and 7
                        // with only 7 enabled give true.
                        AnimationCallback cb2 = (AnimationCallback) callbacks.get(((Number) second).intValue());
                        boolean target = cb2 != null && cb2.enabled.get();
                        intercept = host || target;
                        io.bidmachine.media3.common.audio.c.b("AdAnimationEventInterceptor", "Intercept result=" + intercept + "; eventType=" + first + "; viewId=" + second, false);
                    }
                }
                // An intercepted event runs no tasks. Otherwise the tasks registered for this
                // trigger receive a copy of the original args, without the trigger prepended.
                if (!intercept) {
                    List tasks = (List) ((Map) container.septenary).get(trigger);
                    if (tasks != null) {
                        container.processTasks(tasks, trigger, Arrays.copyOf(args, args.length));
                    }
                }
                return result;
            }
            case 5: {
                AbstractRequestEncoder.throwIfFailure(arg);
                BitmapProcessor processor = (BitmapProcessor) owner;
                Bitmap bitmap = (Bitmap) firstArg;
                // Returns the scaler's int result for the bitmap within the given rectangle, boxed
                // so the body can return it as an Object.
                return new Integer(processor.scaler.scale(bitmap, (Rect) secondArg));
            }
            case 6: {
                AbstractRequestEncoder.throwIfFailure(arg);
                String base64Data = ((ImageData) firstArg).base64;
                BitmapFactory.Options options = (BitmapFactory.Options) secondArg;
                options.getClass();
                Object bitmap = null;
                // Three outcomes leave bitmap null: a null from decode, a throwable from
                // BitmapFactory, or a null return for undecodable bytes. All three end as a
                // Failure.
                byte[] data = Base64Utils.decode(2, base64Data);
                if (data != null) {
                    try {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    } catch (Throwable ignored) {
                    }
                }
                Object result = bitmap;
                if (bitmap == null) {
                    result = new Failure(new Exception("Can't decode image from base64"));
                }
                // Wraps either the Bitmap or the Failure in a Result, so callers must check for
                // the failure case instead of catching an exception.
                return new Result(result);
            }
            case 7: {
                AdRepository repo = (AdRepository) firstArg;
                io.bidmachine.media3.exoplayer.drm.j reporter = (io.bidmachine.media3.exoplayer.drm.j) secondArg;
                AbstractRequestEncoder.throwIfFailure(arg);
                ImageSource src = (ImageSource) owner;
                // Only the first URL of the source is used. An empty list gives null, and
                // url.getClass below then throws NullPointerException before any task is built.
                String url = (String) CollectionUtils.firstOrNull(src.urls);
                io.bidmachine.media3.exoplayer.mediacodec.w delegate = new io.bidmachine.media3.exoplayer.mediacodec.w(21);
                PlayerError error = new PlayerError("Uri is null", 2);
                repo.getClass();
                url.getClass();
                // The context carries the reporter, a fallback error with the message Uri is null,
                // and the repository's scope and session, which are used later for error delivery.
                RenderingContext context = new RenderingContext(reporter, error, repo.scope, repo.session);
                RenderTask task = new RenderTask(url, new HashMap(), new HashMap(), delegate, context);
                Executor executor = RenderTask.defaultExecutor;
                // Cancels any runnable the task already has on an executor before replacing it, so
                // each task keeps at most one pending runnable.
                Executor prev = task.currentTask;
                RenderRunnable run = task.currentRunnable;
                if (prev != null && run != null) {
                    ((ManagedTask) prev).cancel(run, true);
                }
                task.currentRunnable = null;
                task.currentTask = executor;
                RenderRunnable newRun = new RenderRunnable(task);
                task.currentRunnable = newRun;
                // If execute throws, the throwable's message (or Unknown error when it has none)
                // becomes a PlayerError. That error is launched on the session's dispatcher within
                // the context's scope.
                try {
                    executor.execute(newRun);
                } catch (Throwable throwable) {
                    String msg = throwable.getMessage();
                    PlayerError err = new PlayerError(msg != null ? msg : "Unknown error", 2);
                    RenderingContext ctx = task.context;
                    if (ctx != null) {
                        Coroutines.launch((CoroutineScope) ctx.scope, ((AdSession) ctx.session).getDispatcher(), null, new SuspendTask(ctx, err, null, 8), 2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                AbstractRequestEncoder.throwIfFailure(arg);
                CoroutineScope scope = (CoroutineScope) owner;
                File file = (File) firstArg;
                // A missing file yields null without touching the store. Otherwise the lookup and
                // any insertion happen under the store lock, so concurrent loads of the same name
                // agree on one entry.
                if (file.exists()) {
                    CacheStore store = (CacheStore) secondArg;
                    synchronized (store.lock) {
                        Map entries = store.entries;
                        String name = file.getName();
                        CacheEntry entry = (CacheEntry) entries.get(name);
                        // On a cache miss, the entry is first rebuilt from the JSON metadata file
                        // beside the data file. A missing or empty meta file, or any read or parse
                        // error, falls through to a fresh entry.
                        if (entry == null) {
                            try {
                                File metaFile = CacheStore.getMetaFile(file);
                                if (metaFile.exists() && metaFile.length() != 0) {
                                    JSONObject json = new JSONObject(FileUtils.readText(metaFile, Charsets.UTF_8));
                                    entry = CacheStore.fromJson(json);
                                } else {
                                    entry = null;
                                }
                            } catch (Throwable ignored2) {
                                entry = null;
                            }
                            if (entry == null) {
                                // A fresh entry takes the file size and its last-modified time for
                                // both dates, with an empty string and zeros elsewhere. It is
                                // passed to saveEntry instead of the plain map put used for a
                                // metadata hit.
                                try {
                                    long fileSize = file.length();
                                    int defaultValue = Defaults.VALUE;
                                    long ttl = DurationUtils.of(0, DurationUnit.MILLISECONDS);
                                    long freshness = DurationUtils.of(0, DurationUnit.MILLISECONDS);
                                    Date created = new Date(file.lastModified());
                                    Date modified = new Date(file.lastModified());
                                    entry = new CacheEntry(file, "", fileSize, 0, ttl, freshness, created, modified);
                                } catch (Throwable ignored3) {
                                    entry = null;
                                }
                                if (entry == null) {
                                    return null;
                                }
                                store.saveEntry(entry);
                                return entry;
                            }
                            // An entry restored from metadata goes straight into the map under the
                            // file name, without calling saveEntry.
                            Map entries2 = store.entries;
                            String key = file.getName();
                            key.getClass();
                            entries2.put(key, entry);
                        }
                        return entry;
                    }
                }
                return null;
            }
            default: {
                // Writes the entry's metadata as JSON, indented by two spaces, to its meta file.
                // Any failure while building or writing is swallowed, so this body always returns
                // Unit.
                AbstractRequestEncoder.throwIfFailure(arg);
                CoroutineScope scope = (CoroutineScope) owner;
                CacheEntry entry2 = (CacheEntry) secondArg;
                try {
                    File meta = CacheStore.getMetaFile(entry2.file);
                    String json2 = CacheStore.toJson(entry2).toString(2);
                    json2.getClass();
                    FileUtils.writeText(meta, json2);
                } catch (Throwable ignored4) {
                }
                return Unit.INSTANCE;
            }
        }
    }
}
