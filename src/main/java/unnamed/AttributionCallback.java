package unnamed;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionReadListener;

/**
 * Keeps the Adjust attribution in SdkCore.adjustAttribution.
 */
public final class AttributionCallback implements OnAttributionReadListener {
    @Override
    public void onAttributionRead(AdjustAttribution attribution) {
        SdkCore.adjustAttribution = attribution;
    }
}
