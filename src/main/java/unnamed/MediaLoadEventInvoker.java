/*
 * ListenerSet event that carries an EventTime and a MediaLoadData. For each listener it is invoked
 * on, it passes both values and the listener to one of two DefaultAnalyticsCollector static
 * methods chosen by the kind code.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final MediaLoadData mediaLoadData;
    public final AnalyticsListener.EventTime eventTime;

    public MediaLoadEventInvoker(AnalyticsListener.EventTime eventTime, MediaLoadData data, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.mediaLoadData = data;
    }

    @Override
    public final void invoke(Object listener) {
        var mediaLoadData = this.mediaLoadData;
        switch (this.kind) {
            case 0:
                // Each listener is cast to AnalyticsListener, so a listener of another type fails
                // with ClassCastException.
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.q(this.eventTime, mediaLoadData, analyticsListener);
                return;

            // Kind 0 selects q; every other kind selects E.
            default:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.E(this.eventTime, mediaLoadData, analyticsListener2);
        }
    }
}
