/*
 * Runnable that passes a DecoderCounters object to one of two static EventDispatcher methods,
 * picked by the kind code.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher;

public final class VideoEventTask implements Runnable {
    public final int kind;
    public final DecoderCounters counters;
    public final EventDispatcher dispatcher;

    public VideoEventTask(EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int action) {
        this.kind = action;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DecoderCounters decoderCounters = this.counters;
        EventDispatcher eventDispatcher = this.dispatcher;
        // Kind 0 calls e and every other kind calls d; both receive the dispatcher and counters
        // captured at construction, so one class serves two events without extra fields.
        switch (i) {
            case 0:
                EventDispatcher.e(eventDispatcher, decoderCounters);
                return;
            default:
                EventDispatcher.d(eventDispatcher, decoderCounters);
                return;
        }
    }
}
