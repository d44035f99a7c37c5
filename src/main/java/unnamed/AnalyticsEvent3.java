/*
 * Carries an event time, an exception and a type code so that a listener set can deliver one error
 * notification to each registered analytics listener. invoke casts the listener it is given and
 * passes all three values to one of four static collector methods, picked by the type.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent3 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsEvent3(AnalyticsListener.EventTime eventTime, Exception exception, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Types 0, 1 and 2 select Y, v and d, and every other type goes to f0, so an unknown code
        // still delivers the exception. The cast throws ClassCastException if the set holds a
        // listener of another type.
        switch (this.eventType) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.Y(this.eventTime, this.exception, analyticsListener);
                break;
            case 1:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.v(this.eventTime, this.exception, analyticsListener2);
                break;
            case 2:
                AnalyticsListener analyticsListener3 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.d(this.eventTime, this.exception, analyticsListener3);
                break;
            default:
                AnalyticsListener analyticsListener4 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.f0(this.eventTime, this.exception, analyticsListener4);
                break;
        }
    }
}
