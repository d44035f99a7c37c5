/*
 * Carries an analytics event time, a window index, a position and a buffered position so that a
 * listener set can notify each listener with them. Kind 0 sends them to one collector helper and
 * any other kind to another; both receive the same values plus the listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeDispatcher implements ListenerSet.Event {
    public final long bufferedPositionMs;
    public final AnalyticsListener.EventTime eventTime;
    public final int kind;
    public final long positionMs;
    public final int windowIndex;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Both branches cast the argument to AnalyticsListener, so the listener set must hold only
        // that type.
        switch (this.kind) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.p0(this.eventTime, this.windowIndex, this.positionMs, this.bufferedPositionMs, analyticsListener);
                return;
            default:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.t(this.eventTime, this.windowIndex, this.positionMs, this.bufferedPositionMs, analyticsListener2);
                return;
        }
    }

    public EventTimeDispatcher(AnalyticsListener.EventTime eventTime, int i, long j, long j2, int i2) {
        this.kind = i2;
        this.eventTime = eventTime;
        this.windowIndex = i;
        this.positionMs = j;
        this.bufferedPositionMs = j2;
    }
}
