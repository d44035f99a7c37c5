/*
 * Wraps one notification to a full-screen ad's listener as a ListenerAction, with mode choosing
 * the call: 0 calls the listener's w method, 1 calls onAdLoaded, and any other value calls
 * onAdExpired. The listener is read when notifyListener runs, not at construction. When no
 * listener is set, the call does nothing.
 */
package io.bidmachine.rendering.ad.fullscreen;

import com.facebook.internal.d0;

import io.bidmachine.rendering.internal.ListenerAction;

public final class FullscreenCallbackTask implements ListenerAction {

    public final int mode;
    public final FullScreenAd ad;

    public FullscreenCallbackTask(FullScreenAd fullScreenAd, int mode) {
        this.mode = mode;
        this.ad = fullScreenAd;
    }

    @Override
    public void notifyListener() {
        switch (mode) {
            case 0: {
                d0 listener = this.ad.listener;
                if (listener != null) {
                    listener.w(this.ad);
                    return;
                }
                return;
            }
            case 1: {
                d0 listener = this.ad.listener;
                if (listener != null) {
                    listener.onAdLoaded(this.ad);
                    return;
                }
                return;
            }
            default: {
                d0 listener = this.ad.listener;
                if (listener != null) {
                    listener.onAdExpired(this.ad);
                    return;
                }
                return;
            }
        }
    }
}
