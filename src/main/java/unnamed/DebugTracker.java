/*
 * Feeds analytics events and user properties into an optional in-app debugger panel. The static
 * initializer checks that the debugger library loads and is enabled. Only then does it build a
 * root group holding the log switch, a "monitor all" switch seeded from a system property, and a
 * tracked-events entry. logEvent and logProperty return at once when the library is absent. For
 * names in trackedEvents while trackingEnabled is set, they post a main-thread runnable. When the
 * switch is on, they also append timestamped entries under subgroups created on first use. All
 * state lives in static fields shared by both methods.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtafen.debugger.DebuggerDataManager;
import com.ixtafen.debugger.item.BoolValueInfo;
import com.ixtafen.debugger.item.Group;
import com.ixtafen.debugger.item.SimpleInfo;
import com.ixtafen.debugger.util.LogHelper;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

public final class DebugTracker {
    /**
     * Together with trackedEvents, this decides whether a logged name gets a main-thread runnable
     * and the tracked tag in its entry title.
     */
    public static boolean trackingEnabled = false;
    public static final HashSet<String> trackedEvents = new HashSet<>();
    /**
     * Maps each event name to its own group, so repeated events append to one group whose title
     * carries the running count.
     */
    public static final HashMap<String, Group> eventGroups = new HashMap<>();
    public static Group eventGroup;
    public static Group propertyGroup;

    public static final DebugTracker INSTANCE = new DebugTracker();

    /**
     * Null when the library is absent or disabled, which makes both log methods stop right after
     * the tracking step.
     */
    public static final BoolValueInfo eventSwitch;

    public static final Group rootGroup;

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public static final boolean sdkPresent;

    static {
        new HashMap<>();
        // The debugger library is optional; detect whether it is on the classpath.
        boolean present;
        try {
            // Touching the class literal forces the class to load; a missing class raises an
            // Error, not an Exception, so the catch must take Throwable.
            Class<?> clazz = DebuggerDataManager.class;
            present = true;
        } catch (Throwable th) {
            present = false;
        }
        sdkPresent = present;

        BoolValueInfo switchInfo;
        Group root;
        // Short-circuiting keeps INSTANCE from being touched when the class did not load.
        if (present && DebuggerDataManager.INSTANCE.getEnable()) {
            DebugLogs.logHelper = new LogHelper("EwAnalyticsLog-Event", "埋点");
            root = new Group("埋点监控", false, false, null, 14, null);
            DebuggerDataManager.set("app_event", root);
            LogHelper logHelper = DebugLogs.logHelper;
            if (logHelper != null) {
                BoolValueInfo debugSwitch = logHelper.getDebugSwitch();
                if (debugSwitch != null) {
                    root.add(debugSwitch);
                }
            }

            String track = null;
            try {
                // SystemProperties is read by reflection because it is not public API; any failure
                // is printed and leaves track null, so monitoring starts off.
                Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
                if (method != null) {
                    method.setAccessible(true);
                }
                if (method != null) {
                    Object value = method.invoke(null, "debug.gproperty.debugger.track_event");
                    if (value != null) {
                        track = value.toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the exact string "true" turns monitoring on; values such as "1" or "TRUE" leave
            // it off.
            boolean trackEnabled = "true".equals(track);
            switchInfo = new BoolValueInfo("监控所有埋点", trackEnabled, "event_switch", SwitchHandler.INSTANCE, null, 16, null);
            root.add(switchInfo);

            TrackedEventHandler trackedHandler = TrackedEventHandler.INSTANCE;
            TrackingHandler trackingHandler = TrackingHandler.INSTANCE;
            root.add(new SimpleInfo("跟踪埋点", null, false, trackedHandler, trackingHandler, 6, null));
        } else {
            switchInfo = null;
            root = null;
        }
        eventSwitch = switchInfo;
        rootGroup = root;
    }

    /**
     * The tracked check runs before the switch check, so tracked events are posted to the main
     * thread even when monitoring is off.
     */
    public static void logEvent(Context context, String name, HashMap map) {
        if (!sdkPresent) {
            return;
        }

        boolean tracked = false;
        if (trackingEnabled && trackedEvents.contains(name)) {
            new Handler(Looper.getMainLooper()).post(new EventRunnable(context, name, 0));
            tracked = true;
        }

        BoolValueInfo switchInfo = eventSwitch;
        if (switchInfo == null || !switchInfo.getValue()) {
            return;
        }

        Group eventRoot = eventGroup;
        if (eventRoot == null) {
            eventRoot = new Group("事件监控", false, false, null, 14, null);
            eventGroup = eventRoot;
            Group root = rootGroup;
            if (root != null) {
                root.add(eventRoot);
            }
        }

        Group existing = eventGroups.get(name);
        Group target;
        if (existing == null) {
            // The first occurrence of a name gets the suffix "--1".
            target = new Group(name.concat("--1"), false, false, null, 14, null);
            eventRoot.add(target);
            eventGroups.put(name, target);
        } else {
            // The title is updated before the new entry is added: a group holding 3 entries
            // becomes "name--4", which then matches the count after the add.
            existing.setTitle(name + "--" + (existing.size() + 1));
            target = existing;
        }

        String trackedTag = tracked ? "(追踪)" : "";
        Date now = new Date();
        String timeText = timeFormat.format(now);
        // Each entry is titled by time plus tag, and the detail provider keeps the event's map for
        // later display.
        target.add(new SimpleInfo(timeText + trackedTag, null, false, null, new EventDetailProvider(timeText, map, name, trackedTag), 14, null));
    }

    /**
     * Unlike events, properties all land in one flat group rather than one group per name; the
     * tracking and switch gates are the same.
     */
    public static void logProperty(Context context, String name, String value) {
        if (!sdkPresent) {
            return;
        }

        boolean tracked = false;
        if (trackingEnabled && trackedEvents.contains(name)) {
            new Handler(Looper.getMainLooper()).post(new PropertyRunnable(context, name, value, 0));
            tracked = true;
        }

        BoolValueInfo switchInfo = eventSwitch;
        if (switchInfo == null || !switchInfo.getValue()) {
            return;
        }

        Group propertyRoot = propertyGroup;
        if (propertyRoot == null) {
            propertyRoot = new Group("属性监控", false, false, null, 14, null);
            propertyGroup = propertyRoot;
            Group root = rootGroup;
            if (root != null) {
                root.add(propertyRoot);
            }
        }

        Date now = new Date();
        String timeText = timeFormat.format(now);
        String trackedTag = tracked ? "(追踪)" : "";
        // The entry shows the name with its tag as the title and the value beside it; the dialog
        // also receives the formatted time.
        propertyRoot.add(new SimpleInfo(name.concat(trackedTag), value, false, null, new TimeValueDialog(timeText, value, name), 12, null));
    }
}
