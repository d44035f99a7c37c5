/*
 * Wraps one load event's time and media data, so a listener set can deliver the same captured
 * values to every analytics listener. eventType picks which of two static collector helpers
 * receives them.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEventInvoker implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public LoadEventInvoker(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Only 0 is distinct: it goes to V, and every other value goes to b.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.V(this.eventTime, this.mediaLoadData, (AnalyticsListener)listener);
                return;
            default:
                DefaultAnalyticsCollector.b(this.eventTime, this.mediaLoadData, (AnalyticsListener)listener);
                return;
        }
    }
}
