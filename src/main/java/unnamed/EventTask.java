package unnamed;

import android.content.Context;

import com.ixtafen.sdkx.EventEndPoint;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An event of the in-house policy and real-name dialogs, sent to the YF data agent through SdkX:
 * mode 0 with its parameter map, mode 1 with one value.
 */
public final class EventTask implements Function0 {
    public final int mode;
    public final Context context;
    public final String eventName;
    public final Object extra;

    public EventTask(int mode, Context context, String eventName, Object extra) {
        this.mode = mode;
        this.context = context;
        this.eventName = eventName;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Map params = mode == 0 ? (Map) extra : Collections.singletonMap("value", extra);
        Analytics2.INSTANCE.trackEvent(EventEndPoint.YF, eventName, params);
        return Unit.INSTANCE;
    }
}
