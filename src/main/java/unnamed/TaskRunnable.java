/*
 * Packs many unrelated deferred jobs into one Runnable, choosing the job by kind and reading its
 * inputs from owner and value. The jobs include future callbacks, a download finish report, an ad
 * error, first-draw tracking, a thread-pool task wrapper, a limited dispatcher worker, two
 * sequential executor workers, swipe settling, a debug view action, session updates, a service
 * version lookup, forwarded results and a token refresh. Kinds 8 and 9 share drainQueue, which
 * keeps the running task in value so toString can show it. Two constructors fix kind at 17 and 10;
 * the others take it as an argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.ixtafen.service.core.FileDownloader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Level;

import org.cocos2dx.lib.Cocos2dxDownloader;
import org.json.JSONObject;

public final class TaskRunnable
        implements Runnable
{
    /**
     * Selects the job in run, the text in toString and the executor type in drainQueue; any value
     * outside 0 to 16 takes the token-refresh branch.
     */
    public final int kind;
    /**
     * Not final: the kind 6 worker replaces it with each next task, and drainQueue sets it to the
     * running task and back to null.
     */
    public Object value;
    public final Object owner;

    /**
     * checkNotEmpty rejects a null or empty name at construction, since the refresh branch looks
     * the component container up by it.
     */
    public TaskRunnable(TokenRefresher tokenrefresher, String s)
    {
        kind = 17;
        owner = tokenrefresher;
        value = Preconditions.checkNotEmpty(s);
    }

    public TaskRunnable(int i, Object obj, boolean flag, Object obj1)
    {
        kind = i;
        owner = obj;
        value = obj1;
    }

    /**
     * Leaves value null; kinds 8 and 9 fill it only while a task runs.
     */
    public TaskRunnable(Executor executor, int i)
    {
        kind = i;
        owner = executor;
    }

    /**
     * Stores value before owner, the reverse order of the four-argument constructor.
     */
    public TaskRunnable(int i, Object obj, Object obj1)
    {
        kind = i;
        value = obj;
        owner = obj1;
    }

    public TaskRunnable(SwipeDismissBehavior swipedismissbehavior, View view, boolean flag)
    {
        kind = 10;
        owner = swipedismissbehavior;
        value = view;
    }

    @Override
    public final void run()
    {
        // Counts tasks handed on by the kind 6 worker; other kinds ignore it.
        int i = 0;
        switch (kind)
        {
            case 0:
            {
                ResultCallback6 resultcallback6 = (ResultCallback6)owner;
                Future future = (Future)value;
                // A future that exposes its failure directly is reported without calling getDone.
                if (future instanceof FailureAccessFuture)
                {
                    Throwable failure = ((FailureAccessFuture)future).tryInternalFastPathGetFailure();
                    if (failure != null)
                    {
                        resultcallback6.onFailure(failure);
                        return;
                    }
                }
                Object result;
                try
                {
                    result = FutureUtils.getDone(future);
                }
                catch (ExecutionException executionexception)
                {
                    // The ExecutionException wrapper is dropped so the callback sees the task's
                    // own failure.
                    resultcallback6.onFailure(executionexception.getCause());
                    return;
                }
                catch (Throwable throwable)
                {
                    resultcallback6.onFailure(throwable);
                    return;
                }
                // onSuccess runs outside the try, so an exception it throws reaches the caller
                // instead of onFailure.
                resultcallback6.onSuccess(result);
                return;
            }
            case 1:
            {
                DownloadTask3 downloadtask3 = (DownloadTask3)owner;
                Cocos2dxDownloader cocos2dxdownloader = downloadtask3.downloader;
                cocos2dxdownloader.nativeOnFinish(Cocos2dxDownloader.b(cocos2dxdownloader), downloadtask3.taskId, 0, (String)value, null);
                return;
            }
            case 2:
                ((AdListener)value).onError((Ad)owner,
                        new AdError(-1,
                        "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder."));
                return;
            case 3:
                // The download worker, moved into FileDownloader.runTask.
                ((FileDownloader)owner).runTask((DownloadTask2)value);
                return;
            case 4:
            {
                StartupTracker startuptracker = StartupTracker.getInstance();
                MainThreadChecks.checkMainThread();
                // Marks the first draw globally and on the owner's tracker before detaching the
                // listener held in value and clearing the tracker's callbacks.
                startuptracker.firstDrawn.set(true);
                ((FirstDrawListener)owner).tracker.done = true;
                View view = ((FirstDrawListener)owner).view;
                FirstDrawListener firstdrawlistener = (FirstDrawListener)value;
                view.getViewTreeObserver().removeOnDrawListener(firstdrawlistener);
                ((FirstDrawListener)owner).tracker.callbacks.clear();
                return;
            }
            case 5:
                // When the factory forbids network work, this thread gets a StrictMode policy that
                // ends the process on any network call, set before the task starts.
                if (((ExecutorThreadFactory)owner).preventNetworkOperations)
                {
                    StrictMode.ThreadPolicy build = (new StrictMode.ThreadPolicy.Builder()).detectNetwork().penaltyDeath().build();
                    StrictMode.setThreadPolicy(build);
                }
                try
                {
                    ((Runnable)value).run();
                }
                catch (Throwable throwable)
                {
                    // Priority 6 is Log.ERROR; the throwable is swallowed either way, so run
                    // returns normally and the pool thread is not ended by it.
                    if (Log.isLoggable("GlideExecutor", 6))
                    {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
                    }
                }
                return;
            case 6:
                try
                {
                    // Runs tasks back to back on this worker; a throwable from a task goes to the
                    // coroutine exception handler and the loop carries on.
                    while (true)
                    {
                        try
                        {
                            ((Runnable)value).run();
                        }
                        catch (Throwable throwable6)
                        {
                            AbstractRequestEncoder.handleCoroutineException(EmptyContext.INSTANCE, throwable6);
                        }
                        LimitedDispatcher limiteddispatcher = (LimitedDispatcher)owner;
                        Runnable next = limiteddispatcher.nextTask();
                        // No further task ends this worker.
                        if (next == null)
                        {
                            return;
                        }
                        value = next;
                        // after 16 tasks in a row, yield the worker back to the dispatcher if it asks for it
                        if (++i >= 16 && MathUtils2.isDispatchNeeded(limiteddispatcher.dispatcher, limiteddispatcher))
                        {
                            // i counts tasks already run: after the sixteenth task i is 16, so if
                            // dispatch is needed the seventeenth runs under a fresh dispatch of
                            // this same runnable, whose local count starts again at 0.
                            MathUtils2.dispatch(limiteddispatcher.dispatcher, limiteddispatcher, this);
                            return;
                        }
                    }
                }
                catch (Throwable throwable1)
                {
                    // Reached only by a throwable from outside a task body, such as one from
                    // nextTask or the handler; the worker count drops under workerLock before it
                    // is rethrown.
                    LimitedDispatcher limiteddispatcher = (LimitedDispatcher)owner;
                    synchronized (limiteddispatcher.workerLock)
                    {
                        LimitedDispatcher.runningWorkers.decrementAndGet(limiteddispatcher);
                    }
                    throw throwable1;
                }
            case 7:
                ((TaskHandler)owner).handle((TaskEvent)value);
                return;
            // An Error from drainQueue resets state to 1, which toString reports as IDLE, before
            // rethrowing, so the executor is not left marked RUNNING.
            case 8:
                try
                {
                    drainQueue();
                }
                catch (Error error)
                {
                    synchronized (((SimpleSequentialExecutor) (owner)).queue)
                    {
                        ((SimpleSequentialExecutor) (owner)).state = 1;
                    }
                    throw error;
                }
                return;
            // Same recovery for SequentialExecutor; drainQueue logs Exceptions there, so Errors
            // are what reach this handler.
            case 9:
                try
                {
                    drainQueue();
                }
                catch (Error error2)
                {
                    synchronized (((SequentialExecutor) (owner)).queue)
                    {
                        ((SequentialExecutor) (owner)).state = 1;
                    }
                    throw error2;
                }
                return;
            // Reposts itself on the next animation frame for as long as the drag helper keeps
            // settling; a missing helper or a finished settle ends the chain.
            case 10:
            {
                ViewDragHelper viewdraghelper = ((SwipeDismissBehavior)owner).a;
                if (viewdraghelper != null && viewdraghelper.continueSettling(true))
                {
                    ViewCompat.postOnAnimation((View)value, this);
                }
                return;
            }
            // Both objects are held weakly, so a collected view or activity skips the action; any
            // throwable, including a failed cast, is swallowed.
            case 11:
                try
                {
                    WeakReference viewreference = (WeakReference)value;
                    Reference activityreference = (WeakReference)owner;
                    if (DebugFlags.enabled)
                    {
                        View view2 = (View)viewreference.get();
                        if (view2 != null)
                        {
                            Activity activity = (Activity)activityreference.get();
                            // A finishing or destroyed activity is skipped as well as a collected
                            // one.
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                            {
                                ActivityViewAction action = new ActivityViewAction(activity, view2);
                                WeakViewHelper.runWith(viewreference, action);
                            }
                        }
                    }
                }
                catch (Throwable throwable9) { }
                return;
            case 12:
            {
                ListenerRegistry listenerregistry = (ListenerRegistry)value;
                Bundle bundle = (Bundle)owner;
                ExtractorSessionStore extractorsessionstore = listenerregistry.sessionStore;
                // getClass() acts as a null check: a null session store throws here before the
                // call is built.
                extractorsessionstore.getClass();
                SessionStoreCall sessionstorecall = new SessionStoreCall(extractorsessionstore, bundle, 0);
                Boolean boolean1 = (Boolean)extractorsessionstore.execute(sessionstorecall);
                // The Boolean is unboxed, so execute must return non-null; only true triggers the
                // update listener.
                if (boolean1)
                {
                    listenerregistry.updateListener.trigger();
                }
                return;
            }
            case 13:
            {
                ServiceBinder cachedspmservice = (ServiceBinder)owner;
                ServiceVersion serviceversion = null;
                boolean resolved = false;
                // An unavailable service, or any exception from the call or the JSON parse, leaves
                // resolved false and falls through to the default ServiceVersion.
                if (cachedspmservice.isAvailable())
                {
                    try
                    {
                        String version = cachedspmservice.service.version();
                        serviceversion = VersionParser.parse(new JSONObject(version));
                        resolved = true;
                    }
                    catch (Exception exception)
                    {
                        Object[] args = new Object[2];
                        args[0] = "IgniteAuthenticationComponent";
                        ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, exception);
                        args[1] = exception.toString();
                        TypedHolder.log("%s: resolveIgniteServiceVersion : unable to resolve version : %s", args);
                    }
                }
                if (!resolved)
                {
                    serviceversion = new ServiceVersion(false, "");
                }
                // The version is stored before the callback in value is posted to the main
                // handler, so the callback always runs after the field is set, whatever the
                // outcome.
                cachedspmservice.serviceVersion = serviceversion;
                ThreadPools.mainHandler.post((VersionCallback)value);
                return;
            }
            case 14:
            {
                IntentForwarder intentforwarder = (IntentForwarder)value;
                Intent intent = (Intent)owner;
                intentforwarder.receiver.handleIntent(intent);
                return;
            }
            // Kinds 15 and 16 work alike for two record types: the listener receives code, data
            // and message from the record in owner.
            case 15:
            {
                ResultForwarder resultforwarder = (ResultForwarder)value;
                ResultEvent resultevent = (ResultEvent)owner;
                ResultListener resultlistener = resultforwarder.listener;
                String message = resultevent.message;
                resultlistener.deliver(resultevent.code, resultevent.data, message);
                return;
            }
            case 16:
            {
                EventForwarder eventforwarder = (EventForwarder)value;
                EventRecord eventrecord = (EventRecord)owner;
                ResultListener resultlistener2 = eventforwarder.listener;
                String message2 = eventrecord.message;
                resultlistener2.deliver(eventrecord.code, eventrecord.data, message2);
                return;
            }
            // Reached by 17, which the token constructor sets, and by any other unlisted kind.
            default:
            {
                ComponentContainer componentcontainer = ComponentContainer.getInstance((String)value);
                ((FirebaseAuthComponent)componentcontainer.get(FirebaseAuthComponent.class)).getClass();
                FirebaseAuth firebaseauth = FirebaseAuth.getInstance(componentcontainer);
                // The refresh starts only when a() returns non-null; its failures go to a
                // TypedHolder built from this runnable and 26.
                if (1 == (firebaseauth.a() != null ? 1 : 0))
                {
                    Task task = firebaseauth.e(firebaseauth.f, true);
                    TokenRefresher.logger.v("Token refreshing started");
                    task.addOnFailureListener(new TypedHolder(this, 26));
                }
                return;
            }
        }
    }

    @Override
    public String toString()
    {
        // Kept for executor state 1.
        String state = "IDLE";
        switch (kind)
        {
        default:
            return super.toString();
        // Links a new FeedbackPageSpec holding the callback onto the tail of a ResultCallback2
        // named after this class, then renders it.
        case 0:
        {
            ResultCallback2 resultcallback2 = new ResultCallback2(TaskRunnable.class.getSimpleName());
            ResultCallback6 resultcallback6 = (ResultCallback6)owner;
            FeedbackPageSpec feedbackpagespec = new FeedbackPageSpec(25, false);
            ((FeedbackPageSpec) (resultcallback2.tail)).next = feedbackpagespec;
            resultcallback2.tail = feedbackpagespec;
            feedbackpagespec.value = resultcallback6;
            return resultcallback2.toString();
        }
        case 8:
        {
            // A task held in value takes priority over the state, so a busy worker shows what it
            // runs.
            Runnable runnable = (Runnable)value;
            if (runnable != null)
            {
                return "SequentialExecutorWorker{running=" + runnable + "}";
            }
            int executorstate = ((SimpleSequentialExecutor)owner).state;
            // Maps 2 to QUEUING, 3 to QUEUED, 4 to RUNNING and any other value but 1 to the text
            // null; state 1 keeps IDLE.
            if (executorstate != 1)
            {
                if (executorstate == 2)
                {
                    state = "QUEUING";
                } else if (executorstate == 3)
                {
                    state = "QUEUED";
                } else if (executorstate == 4)
                {
                    state = "RUNNING";
                } else
                {
                    state = "null";
                }
            }
            return new StringBuilder("SequentialExecutorWorker{state=").append(state).append("}").toString();
        }
        case 9:
        {
            // Same rules as kind 8, read from SequentialExecutor.
            Runnable ss = (Runnable)value;
            if (ss != null)
            {
                return "SequentialExecutorWorker{running=" + ss + "}";
            }
            int executorstate = ((SequentialExecutor)owner).state;
            if (executorstate != 1)
            {
                if (executorstate == 2)
                {
                    state = "QUEUING";
                } else if (executorstate == 3)
                {
                    state = "QUEUED";
                } else if (executorstate == 4)
                {
                    state = "RUNNING";
                } else
                {
                    state = "null";
                }
            }
            return new StringBuilder("SequentialExecutorWorker{state=").append(state).append("}").toString();
        }
        }
    }

    /**
     * Drains the owner's queue one task at a time: kind 8 uses SimpleSequentialExecutor and any
     * other kind SequentialExecutor, with the same steps except that the first logs only
     * RuntimeException and the second any Exception.
     */
    public void drainQueue()
    {
        // flag records any interrupt cleared between tasks; running marks that this call has
        // claimed the executor.
        boolean flag = false;
        boolean running = false;
        switch (this.kind)
        {
        case 8:
            try
            {
                while (true)
                {
                    SimpleSequentialExecutor executor = (SimpleSequentialExecutor)owner;
                    synchronized (executor.queue)
                    {
                        if (!running)
                        {
                            // State 4 means a worker already owns the queue, so this call returns
                            // at once rather than start a second drain.
                            if (executor.state == 4)
                            {
                                return;
                            }
                            // The claim happens once per call: runCount rises by one and state
                            // becomes 4, both under the queue lock.
                            executor.runCount = executor.runCount + 1L;
                            executor.state = 4;
                            running = true;
                        }
                        value = (Runnable)executor.queue.poll();
                        // Example: with tasks A and B queued, one call claims the queue, runs A,
                        // runs B, then finds it empty, sets state 1 and returns with runCount
                        // raised by one.
                        if (value == null)
                        {
                            executor.state = 1;
                            return;
                        }
                    }
                    // Thread.interrupted clears the status before each task, so an interrupt set
                    // during one task does not reach the next.
                    flag |= Thread.interrupted();
                    try
                    {
                        ((Runnable)value).run();
                    }
                    catch (RuntimeException runtimeexception)
                    {
                        // An Error is not caught here; it leaves drainQueue and the kind 8 branch
                        // in run resets the state.
                        SimpleSequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable)value, runtimeexception);
                    }
                    finally
                    {
                        // Clearing value after each task lets toString fall back to the state
                        // between tasks.
                        value = null;
                    }
                }
            }
            finally
            {
                // restore the interrupt flag swallowed while running tasks
                if (flag)
                {
                    Thread.currentThread().interrupt();
                }
            }
        // Same drain for SequentialExecutor, where any Exception from a task is logged and the
        // loop goes on.
        default:
            try
            {
                while (true)
                {
                    SequentialExecutor sequentialexecutor = (SequentialExecutor)owner;
                    synchronized (sequentialexecutor.queue)
                    {
                        if (!running)
                        {
                            if (sequentialexecutor.state == 4)
                            {
                                return;
                            }
                            sequentialexecutor.runCount = sequentialexecutor.runCount + 1L;
                            sequentialexecutor.state = 4;
                            running = true;
                        }
                        value = (Runnable)sequentialexecutor.queue.poll();
                        if (value == null)
                        {
                            sequentialexecutor.state = 1;
                            return;
                        }
                    }
                    flag |= Thread.interrupted();
                    try
                    {
                        ((Runnable)value).run();
                    }
                    catch (Exception runtimeexception)
                    {
                        SequentialExecutor.logger.get().log(Level.SEVERE, "Exception while executing runnable " + (Runnable)value, runtimeexception);
                    }
                    finally
                    {
                        value = null;
                    }
                }
            }
            finally
            {
                if (flag)
                {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
