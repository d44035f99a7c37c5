/*
 * Reports an AdError to the AdView's current listener: type 0 calls onAdFailToShow, while 1 and
 * any other value call onAdFailToLoad. Nothing happens when the listener is null at run time.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.ads.networks.gam_dynamic.AdError;
import io.bidmachine.rendering.ad.AdListener;

public final class AdListenerRunnable implements Runnable {

    public final int type;
    public final AdView adView;
    public final AdError entry;

    /**
     * ViewabilityCallback builds this with type 1, so its load failures reach onAdFailToLoad.
     */
    public AdListenerRunnable(AdView view, AdError entry, int type) {
        this.type = type;
        this.adView = view;
        this.entry = entry;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                final AdListener listener = adView.listener;
                if (listener != null) {
                    listener.onAdFailToShow(adView, entry);
                }
                break;
            }
            case 1:
            default: {
                final AdListener listener = adView.listener;
                if (listener != null) {
                    listener.onAdFailToLoad(adView, entry);
                }
                break;
            }
        }
    }
}
