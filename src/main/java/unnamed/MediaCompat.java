/*
 * Static one-line wrappers over newer Android APIs for media formats, surface transactions,
 * notification delegates and render nodes, with each call in its own method. The format getters
 * return a default when the key is missing.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.SurfaceControl;

public abstract class MediaCompat {
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        // A missing ratio defaults to 1.0, which means square pixels.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // Returns Long.MAX_VALUE when the key is absent, so callers can tell an unset offset from
        // a real zero.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static SurfaceControl.Transaction createSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static void setNotificationDelegateGms(NotificationManager notificationManager) {
        // Makes the named package the notification delegate for this app.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        // Null paint means the layer is composited with default paint settings.
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void setCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate set earlier, for example by
        // setNotificationDelegateGms.
        notificationManager.setNotificationDelegate(null);
    }
}
