package unnamed;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * Kind 0: a changed Adjust attribution replaces SdkCore.adjustAttribution.
 */
public final class AttributionChangedListener implements OnAttributionChangedListener {
    public final int kind;

    public AttributionChangedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        SdkCore.adjustAttribution = attribution;
        SdkCore.logInfo("attribution changed, tracker:" + attribution.trackerName);
    }
}
