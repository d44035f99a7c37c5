/*
 * Stores an event time, a playback error and a kind so that a listener set can hand one error
 * event to each AnalyticsListener. It calls a static DefaultAnalyticsCollector method with the
 * time, the error and the listener.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

// 按 kind 将播放错误分发给 DefaultAnalyticsCollector#i 或 DefaultAnalyticsCollector#k0
public final class PlaybackErrorInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException playbackError;

    /**
     * Unlike the field order, the kind comes last in the argument list.
     */
    public PlaybackErrorInvoker(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.playbackError = playbackException;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Only 0 selects i; every other kind, including negatives, selects k0.
        switch (this.kind) {
            case 0:
                PlaybackException playbackException = this.playbackError;
                // A listener that is not an AnalyticsListener throws ClassCastException here.
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.i(this.eventTime, playbackException, analyticsListener);
                return;
            default:
                PlaybackException playbackException2 = this.playbackError;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.k0(this.eventTime, playbackException2, analyticsListener2);
                return;
        }
    }
}
