/*
 * Keeps process-wide static state for event transformation: a TransformerConfig built from three
 * credentials, a list of transformed events, and two fixed sets of HTTP status codes. initialize
 * must run before getTransformedEvents, which throws while the list is unset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class EventTransformerState {
    public static TransformerConfig config;
    public static List transformedEvents;
    public static int eventCount;

    public static final HashSet successCodes;

    public static final HashSet retryCodes;

    public static List getTransformedEvents() {
        List list = transformedEvents;
        if (list == null) {
            Equality.throwUninitialized("transformedEvents");
            throw null;
        }
        return list;
    }

    public static final void initialize(String appId, String appKey, String appSecret) {
        com.facebook.appevents.l eventsHolder = com.facebook.internal.e0.a;
        // only waits until the lock is free
        synchronized (com.facebook.r.b) {
        }
        // Each call replaces the config and starts a new empty list, so events gathered before a
        // second initialize are dropped.
        config =
                new TransformerConfig(appId, appKey, appSecret);
        transformedEvents =
                (List) new ArrayList();
    }

    static {
        Integer num = 200;
        Integer num2 = 202;
        successCodes = HttpClient.toHashSet(new Integer[]{num, num2});
        // 200 and 202 form the success set; 503, 504 and 429 form the retry set.
        retryCodes = HttpClient.toHashSet(new Integer[]{503, 504, 429});
    }
}
