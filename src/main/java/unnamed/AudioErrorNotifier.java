/*
 * Captures an audio renderer event dispatcher and an exception so that both can be handed to a
 * static EventDispatcher method when run is called. The int given at construction picks which of
 * two static methods receives the pair.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorNotifier implements Runnable {
    public final int variant;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;

    public AudioErrorNotifier(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception e, int n) {
        this.variant = n;
        this.dispatcher = eventDispatcher;
        this.exception = e;
    }

    @Override
    public final void run() {
        // Only 0 selects g; every other value, including negatives, goes to j.
        switch (this.variant) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.g(this.dispatcher, this.exception);
                break;
            }
            default: {
                AudioRendererEventListener.EventDispatcher.j(this.dispatcher, this.exception);
                break;
            }
        }
    }
}
