/*
 * A ListenerAction whose notifyListener does nothing; the constructor accepts an ad but keeps no
 * reference to it.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.internal.ListenerAction;

public final class NoOpFullscreenListener implements ListenerAction {
    public NoOpFullscreenListener(FullScreenAd fullScreenAd) {
    }

    @Override
    public final void notifyListener() {
    }
}
