package unnamed;

import android.content.Context;

import java.util.Map;

public enum AnalyticsProvider {
    FIREBASE,
    UMENG,
    YIFAN;

    public boolean inProgress;

    /**
     * Runs the event task on the calling thread, and inProgress is true only while invoke runs.
     */
    public final void trackEvent(Context context, String eventName, Map extra) {
        EventTask task = new EventTask(0, context, eventName, extra);
        inProgress = true;
        task.invoke();
        inProgress = false;
    }

    /**
     * Same as trackEvent, but builds task mode 1 with a single string extra.
     */
    public final void trackEventWithValue(Context context, String eventName, String extra) {
        EventTask task = new EventTask(1, context, eventName, extra);
        inProgress = true;
        task.invoke();
        inProgress = false;
    }
}
