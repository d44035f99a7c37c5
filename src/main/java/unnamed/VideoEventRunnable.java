/*
 * Defers one of two EventDispatcher callbacks that carry an int and a long. The constructor's
 * parameter order fixes the kind: (int, long) gives kind 0 and calls c, while (long, int) gives
 * kind 1 and calls g.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    /**
     * Set only by the two constructors, so it is always 0 or 1, and the default branch serves kind
     * 1.
     */
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int count;
    public final long timestamp;

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int i, long timestamp) {
        this.kind = 0;
        this.dispatcher = eventDispatcher;
        this.count = i;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.c(this.dispatcher, this.count, this.timestamp);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.g(this.dispatcher, this.count, this.timestamp);
                return;
        }
    }

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long timestamp, int i) {
        this.kind = 1;
        this.dispatcher = eventDispatcher;
        this.timestamp = timestamp;
        this.count = i;
    }
}
