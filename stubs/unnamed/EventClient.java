/*
 * Stand-in for the TikTok Business SDK's event logger (TTAppEventLogger, renamed into unnamed by
 * the app's build), which no registry serves: it runs the SDK's tasks on its worker and logs each
 * event and monitor event; there is no TikTok server to send them to.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class EventClient {
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public final TtsLogger logger = BusinessSdk.logger;
    public final TtsLogger sdkLogger = BusinessSdk.logger;
    public final Object options;

    public EventClient(Object options) {
        this.options = options;
    }

    public void execute(Runnable task) {
        TaskExecutors.executor.execute(task);
    }

    public void prepare() {
        Log.i("TikTokBusinessSdk", "event logger ready");
    }

    public void monitorEvent(String name, JSONObject meta) {
        Log.i("TikTokBusinessSdk", "monitor " + name + " " + meta);
    }

    public void sendEvent(String event, JSONObject properties, String eventId, boolean immediately) {
        Log.i("TikTokBusinessSdk", "event " + event + " " + properties);
    }
}
