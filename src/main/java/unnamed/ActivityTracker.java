/*
 * Process-wide static state for activity and session tracking, with no instances. startTracking
 * runs its body at most once per process: it sets the source application and registers lifecycle
 * callbacks. A pending session-timeout task is held in a volatile field and cancelled under a
 * shared lock. The current session's id can be read at any time and is null until a session
 * exists.
 */
package unnamed;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ActivityTracker {
    /**
     * Falls back to a fixed string when getCanonicalName returns null.
     */
    public static final String TAG = ActivityTracker.class.getCanonicalName() != null ? ActivityTracker.class.getCanonicalName() : "com.facebook.appevents.internal.ActivityLifecycleTracker";
    /**
     * Each executor has a single thread, so tasks submitted to one of them run one at a time in
     * submission order.
     */
    public static final ScheduledExecutorService backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
    public static final ScheduledExecutorService sessionExecutor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Volatile so readers outside the lock see the latest value; cancelSessionTimeout writes it
     * under lock.
     */
    public static volatile ScheduledFuture sessionTimeoutFuture = null;
    public static final Object lock = new Object();
    public static final AtomicInteger activityReferenceCount = new AtomicInteger(0);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile SessionInfo currentSession;
    public static String currentActivityName;
    public static long lastResumeTime;
    public static String sourceApplication;
    public static WeakReference currentActivityRef;
    public static int resumedActivityCount;

    public static void cancelSessionTimeout() {
        synchronized (lock) {
            if (sessionTimeoutFuture != null) {
                Future future = sessionTimeoutFuture;
                if (future != null) {
                    // Passing false lets a timeout task that is already running finish instead of
                    // interrupting it.
                    future.cancel(false);
                }
            }
            // Cleared even when nothing was pending, so after this call no timeout is recorded.
            sessionTimeoutFuture = null;
        }
    }

    /**
     * Reads the volatile field into a local so the null check and the id read use the same session
     * object.
     */
    public static final UUID getCurrentSessionId() {
        if (currentSession != null) {
            SessionInfo session = currentSession;
            if (session != null) {
                return (UUID) session.sessionId;
            }
        }
        return null;
    }

    public static final void startTracking(Application application, String appId) {
        // Only the caller that flips the flag from false to true continues, so concurrent or
        // repeated calls never register the callbacks twice.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        com.facebook.internal.v.a(new FeatureCallback(1), com.facebook.internal.t.CodelessEvents);
        // Stored before registration, so callbacks fired after registration can already read it.
        sourceApplication = appId;
        application.registerActivityLifecycleCallbacks(new TrackerLifecycleCallbacks(0));
    }
}
