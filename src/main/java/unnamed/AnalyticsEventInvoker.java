/*
 * Carries an event time, a boolean and a kind so that a listener set can deliver one boolean event
 * to each AnalyticsListener. invoke picks one of four static DefaultAnalyticsCollector methods by
 * kind and passes it the stored time, the flag and the listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

// 按 kind 将布尔事件分发给 DefaultAnalyticsCollector 的对应方法
public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final boolean flag;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * 0, 1 and 2 each select their own target; every other value, including negatives, goes to the
     * default branch.
     */
    public final int kind;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.kind = i;
        this.eventTime = eventTime;
        this.flag = z;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = this.flag;
                // The listener set hands each listener over as Object; anything that is not an
                // AnalyticsListener throws ClassCastException here.
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.q0(this.eventTime, z, analyticsListener);
                return;
            case 1:
                boolean z2 = this.flag;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.G(this.eventTime, z2, analyticsListener2);
                return;
            case 2:
                boolean z3 = this.flag;
                AnalyticsListener analyticsListener3 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.x(this.eventTime, z3, analyticsListener3);
                return;
            default:
                boolean z4 = this.flag;
                AnalyticsListener analyticsListener4 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.L(this.eventTime, z4, analyticsListener4);
                return;
        }
    }
}
