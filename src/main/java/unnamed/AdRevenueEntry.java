package unnamed;

/**
 * One revenue threshold event: eventName is sent once the revenue summed under key reaches
 * threshold (RevenueTrackingListener).
 */
public final class AdRevenueEntry {
    public final Object key;
    public final Object eventName;
    public final Object threshold;

    public AdRevenueEntry(String key, String eventName, float threshold) {
        this.key = key;
        this.eventName = eventName;
        this.threshold = threshold;
    }
}
