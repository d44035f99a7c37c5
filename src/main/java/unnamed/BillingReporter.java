package unnamed;

import com.ixtafen.sdkx.EventEndPoint;
import com.ixtafen.sdkx.SdkxKt;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the result of a purchase check (sign or order) as the YF event "pay_identify", the
 * event whose parameters the event check-list (CheckListUtil) validates.
 */
public final class BillingReporter {
    public static final HashMap<String, Object> reporterMap = new HashMap<>();

    public static void report(Map<String, String> params) {
        HashMap<String, Object> values = new HashMap<>(params);
        SdkxKt.getSdkX().trackEvent(EventEndPoint.YF, "pay_identify", values);
    }
}
