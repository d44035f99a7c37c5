/*
 * Static helpers that each make exactly one platform call. They create media-metrics builders and
 * set their counters and types, read bottom rounded corners from window insets, build a color-long
 * radial gradient, mark a job expedited and apply a render effect. The class has no fields, so the
 * helpers can be called in any order.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.RadialGradient;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.OutcomeReceiver;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class PlatformApiWrapper {

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * Unchecked cast: a non-receiver object throws ClassCastException here, while null passes
     * through as null.
     */
    public static OutcomeReceiver toOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }

    /**
     * Position 3 is the platform's bottom-left constant; the result is null where the display has
     * no rounded corner there.
     */
    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }

    /**
     * Position 2 is the platform's bottom-right constant, and the result is likewise null when
     * that corner is not rounded.
     */
    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }

    /**
     * Draws a two-point gradient from a start circle to an end circle; the first three floats give
     * the start x, y and radius, and the next three give the end. Colors are packed color longs,
     * and stops, if given, must match their length.
     */
    public static RadialGradient createRadialGradient(float f2, float f3, float f4, float f5, float f6, float f7, long[] jArr, float[] fArr, Shader.TileMode tileMode) {
        return new RadialGradient(f2, f3, f4, f5, f6, f7, jArr, fArr, tileMode);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }

    /**
     * Always passes true; this helper cannot clear the flag.
     */
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long j2) {
        builder.setMediaDurationMillis(j2);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }
}
