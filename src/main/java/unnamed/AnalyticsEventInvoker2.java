/*
 * Bundles an analytics event time, a media Format and a DecoderReuseEvaluation so that a listener
 * set can later deliver them to each AnalyticsListener it holds. The kind field picks which of two
 * static DefaultAnalyticsCollector helpers receives the stored values together with the listener.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  /**
   * Selects the dispatch target: 0 goes to the first helper, and any other value, negative ones
   * included, goes to the second.
   */
  public final int kind;
  public final Format format;
  public final DecoderReuseEvaluation evaluation;

  public AnalyticsEventInvoker2(
          AnalyticsListener.EventTime eventTime,
          Format format,
          DecoderReuseEvaluation evaluation,
          int kind
  ) {
    this.kind = kind;
    this.eventTime = eventTime;
    this.format = format;
    this.evaluation = evaluation;
  }

  /**
   * The listener is cast to AnalyticsListener, so a listener set holding any other type throws
   * ClassCastException here.
   */
  @Override
  public void invoke(Object listener) {
    AnalyticsListener analyticsListener;
    switch (kind) {
      case 0:
        analyticsListener = (AnalyticsListener) listener;
        DefaultAnalyticsCollector.C(eventTime, format, evaluation, analyticsListener);
        break;
      default:
        analyticsListener = (AnalyticsListener) listener;
        DefaultAnalyticsCollector.o(eventTime, format, evaluation, analyticsListener);
        break;
    }
  }
}
