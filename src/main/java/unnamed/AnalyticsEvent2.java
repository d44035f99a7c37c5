/*
 * A ListenerSet.Event that carries an event time and a boolean. When the listener set invokes it
 * for each AnalyticsListener, it passes both to one of four static DefaultAnalyticsCollector
 * methods, chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent2 implements ListenerSet.Event {

    /**
     * Selects the target method: 0, 1 and 2 each pick their own, and any other value, including
     * negatives, falls to the default branch.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;

    public final boolean value;

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.kind = i;
        this.eventTime = eventTime;
        this.value = z;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.J(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.j(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.S(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.K(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
        }
    }
}
