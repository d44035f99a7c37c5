/*
 * Packs a target, a float and a kind code into one callback object that serves two ListenerSet
 * event interfaces and an ad-library interface. invoke picks a collector helper by kind, while a_5
 * always forwards to the adsurge helper. Each path casts target and listener, so mismatched types
 * throw ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class EventDispatch implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event,
        com.adsurge.adn.d.p.a {
    public final int kind;
    public final Object target;
    public final float value;

    public EventDispatch(Object target, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void a_5(Object listener) {
        com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) target, value, (com.adsurge.adn.l.b) listener);
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) target, value, (AnalyticsListener) listener);
                return;
            // Any kind other than 0 routes to the exoplayer2 collector.
            default:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.w((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target,
                        value, (com.google.android.exoplayer2.analytics.AnalyticsListener) listener);
                return;
        }
    }
}
