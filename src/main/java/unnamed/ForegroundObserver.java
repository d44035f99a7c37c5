/*
 * Tracks foreground and background periods through lifecycle callbacks and reports each period to
 * the SDK as a latency metric. onPause reports the time elapsed since sessionStart as
 * "foreground", records pausedAt, flushes and sets the shared static inBackground flag. The next
 * onResume acts only while that flag is set. It then reports the time since pausedAt as
 * "background", restarts the session clock, schedules an init task, handles any pending count and
 * restarts the monitor. onStop posts two background tasks and onDestroy flushes.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tiktok.util.JSON;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ForegroundObserver implements DefaultLifecycleObserver {
    public final BusinessSdk manager;
    public long pausedAt;
    public long sessionStart;
    /**
     * Static, so it is shared by every observer instance; onPause sets it and every onResume
     * clears it.
     */
    public static boolean inBackground;

    public ForegroundObserver(BusinessSdk sdk) {
        long currentTimeMillis;
        this.pausedAt = 0L;
        this.manager = sdk;
        currentTimeMillis = System.currentTimeMillis();
        // Starting the session clock at construction makes the first onPause measure from when the
        // observer was created.
        this.sessionStart = currentTimeMillis;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        BusinessSdk manager = this.manager;
        // A resume with no preceding pause sees false here, as on first start, and skips every
        // step except clearing the flag.
        if (inBackground) {
            long pausedAt = this.pausedAt;
            try {
                // Paused at 1,000 ms and resumed at 4,000 ms gives a latency of 3,000 ms. Any
                // failure while building or sending the metric is swallowed so the rest of the
                // resume still runs.
                long interval = System.currentTimeMillis() - pausedAt;
                JSONObject packageCfg = SessionUtils.buildMeta(pausedAt);
                JSON.putLong(packageCfg, "latency", interval);
                manager.reportMetric("background", packageCfg);
            } catch (Throwable ignored) {

            }
            this.sessionStart = System.currentTimeMillis();
            InitTask task = new InitTask(manager, 1);
            try {
                BusinessSdk.scheduler.schedule(task, 0L, TimeUnit.SECONDS);
            } catch (Throwable th) {
                // If scheduling throws, the task runs inline only when the current thread is not
                // the main looper's thread; on the main thread the error is only logged.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    task.run();
                } else {
                    manager.logger.error(th, "Runnable execute error");
                }
            }
            // A zero count skips handlePending entirely.
            int pendingCount = BusinessSdk.pendingCount;
            if (pendingCount != 0) {
                manager.handlePending(pendingCount, true);
            }
            manager.monitor.restart();
        }
        inBackground = false;
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        BusinessSdk manager = this.manager;
        long sessionStart = this.sessionStart;
        try {
            long interval = System.currentTimeMillis() - sessionStart;
            JSONObject packageCfg = SessionUtils.buildMeta(sessionStart);
            JSON.putLong(packageCfg, "latency", interval);
            manager.reportMetric("foreground", packageCfg);
        } catch (Throwable ignored) {

        }
        // pausedAt is taken after the foreground report, so the next background span starts from
        // this moment.
        this.pausedAt = System.currentTimeMillis();
        this.manager.flush();
        inBackground = true;

        // Failures while submitting the flush task are ignored so that pausing never throws.
        try {
            if (AutoTrackManager.enabled) {
                AutoTrackManager.executor.submit(new FlushTask(0));
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        BusinessSdk manager = this.manager;
        BackgroundTask task = new BackgroundTask(29);
        manager.post(task);
        manager.post(new BackgroundTask(28));
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.manager.flush();
    }
}
