package unnamed;

import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.sdkx.EventEndPoint;
import com.ixtafen.sdkx.SdkxKt;

import java.util.Map;

/**
 * Reports the in-house SDK's own events (the questionnaire's click_survey and submit_survey_<id>)
 * to the YF endpoint as "counting" events, the event keyed by target_key (see
 * YFEventHelper.trackCounting).
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void track(Map params) {
        IxtafenLog.logEvent("YF", "counting", params);
        SdkxKt.getSdkX().trackEvent(EventEndPoint.YF, "counting", params);
    }
}
