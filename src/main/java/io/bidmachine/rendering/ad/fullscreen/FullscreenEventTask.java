/*
 * Wraps a listener notification that also carries an error object. When notifyListener runs, it
 * reads the full-screen ad's current listener and, if one is set, passes the ad and the error to
 * one of two listener methods. Mode 0 picks the first method and any other mode picks the second.
 * Nothing happens when no listener is set at that moment.
 */
package io.bidmachine.rendering.ad.fullscreen;

import com.facebook.internal.d0;

import io.bidmachine.ads.networks.gam_dynamic.PlayerError;
import io.bidmachine.rendering.internal.ListenerAction;

public final class FullscreenEventTask implements ListenerAction {

    public final int mode;
    public final FullScreenAd ad;
    public final PlayerError adInfo;

    public FullscreenEventTask(FullScreenAd fullScreenAd, PlayerError adInfo, int mode) {
        this.mode = mode;
        ad = fullScreenAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void notifyListener() {
        int mode = this.mode;
        PlayerError adInfo = this.adInfo;
        FullScreenAd fullScreenAd = this.ad;
        switch (mode) {
            case 0: {
                d0 listener = fullScreenAd.listener;
                if (listener != null) {
                    listener.t(fullScreenAd, adInfo);
                    break;
                }
                break;
            }
            default: {
                d0 listener = fullScreenAd.listener;
                if (listener != null) {
                    listener.r(fullScreenAd, adInfo);
                    break;
                }
                break;
            }
        }
    }
}
