/*
 * Stand-in for the TikTok Business SDK's TikTokBusinessSdk (its classes renamed into unnamed by the
 * app's build), which no registry serves: the state the app's inline start sets, and the members
 * the app and the SDK's start tasks call. It has no TikTok server: each event it is asked to track
 * is logged.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class BusinessSdk {
    public static volatile BusinessSdk instance;
    public static int logLevel;
    public static TtsLogger logger = new TtsLogger("qh2", 0);
    public static TikTokConfig config;
    public static AppLifecycleTracker lifecycleTracker;
    public static AtomicBoolean autoStart = new AtomicBoolean(true);
    public static final AtomicBoolean debugMode = new AtomicBoolean(false);
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    public static boolean retentionEnabled;
    public static EventClient client;

    public int state;

    public static Application getApplication() {
        return config == null ? null : config.application;
    }

    public static void clearAll() {
        Log.i("TikTokBusinessSdk", "clear all events");
    }

    public void setState(int state) {
        this.state = state;
    }

    public void finishInit() {
        Log.i("TikTokBusinessSdk", "init finished");
    }

    public void reportError(Runnable task) {
        task.run();
    }

    public void track(String event, JSONObject properties, String eventId, boolean immediately) {
        Log.i("TikTokBusinessSdk", "track " + event + " " + properties);
    }
}
