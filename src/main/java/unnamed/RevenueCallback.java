package unnamed;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionReadListener;
import com.cynevel.Soul.SoulEvnt;

/**
 * Waits for Adjust's attribution, then hands one revenue to SoulEvnt.trackRevenueAttribution; the
 * title goes as the order id.
 */
public final class RevenueCallback implements OnAttributionReadListener {

    private final String currency;

    private final double value;

    private final String title;

    public RevenueCallback(String currency, double value, String title) {
        this.currency = currency;
        this.value = value;
        this.title = title;
    }

    @Override
    public void onAttributionRead(AdjustAttribution attribution) {
        SoulEvnt.trackRevenueAttribution(value, currency, title, attribution);
    }

}
