package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;

/**
 * Maps a Clock to a value through one of two ExoPlayer.Builder helpers. The input must be a Clock,
 * otherwise the cast throws.
 */
public final class PlayerBuilderFunction implements Transform {
    public final int selector;
    public final AnalyticsCollector analyticsCollector;

    public PlayerBuilderFunction(AnalyticsCollector analyticsCollector, int selector) {
        this.selector = selector;
        this.analyticsCollector = analyticsCollector;
    }

    @Override // unnamed.Transform
    public final Object apply(Object input) {
        switch (this.selector) {
            case 0:
                return ExoPlayer.Builder.t(this.analyticsCollector, (Clock) input);
            default:
                // Any selector other than 0 lands here, not only 1.
                return ExoPlayer.Builder.g(this.analyticsCollector, (Clock) input);
        }
    }
}
