/*
 * Each constant offers the same three calls, and none of them reads which constant it runs on, so
 * the choice of constant does not change behavior. Both event calls build an EventTask, with kind
 * 0 for a map and 1 for a string, and run it inline, raising inProgress only while invoke runs.
 */
package unnamed;

import android.content.Context;

import com.ixtafen.sdkx.EventEndPoint;

import java.util.Map;

public enum AnalyticsProvider {
    FIREBASE,
    UMENG,
    YIFAN;

    public boolean inProgress;

    public final void trackEvent(Context context, String eventName, Map extra) {
        EventTask task = new EventTask(0, context, eventName, extra);
        inProgress = true;
        task.invoke();
        inProgress = false;
    }

    public final void trackEventWithValue(Context context, String eventName, String extra) {
        EventTask task = new EventTask(1, context, eventName, extra);
        inProgress = true;
        task.invoke();
        inProgress = false;
    }

    /**
     * Sets a user property at the same endpoint as the events (YIFAN: the YF agent through SdkX).
     */
    public final void setUserProperty(Context context, String key, Object value) {
        Analytics2.INSTANCE.setUserProperty(EventEndPoint.YF, key, value);
    }
}
