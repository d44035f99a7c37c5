/*
 * Delivers one AdListener callback for an AdView, chosen by type: 0 expired, 1 loaded, 2 shown, 3
 * impression, 4 clicked, and 5 or any other value finished. The listener is read when run
 * executes, so a null listener at that moment drops the event. ViewabilityCallback posts type 1 to
 * the UI thread after a load is accepted.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdListener;

public final class AdEventRunnable implements Runnable {

    public final int type;
    public final AdView adView;

    /**
     * Arguments come as (adView, type), the reverse of the field order; an out-of-range type such
     * as 9 still reports onAdFinished.
     */
    public AdEventRunnable(AdView adView, int type) {
        this.type = type;
        this.adView = adView;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                final AdListener listener = adView.listener;
                if (listener != null) {
                    listener.onAdExpired(adView);
                }
                break;
            }
            case 1: {
                final AdListener listener = adView.listener;
                if (listener != null) {
                    listener.onAdLoaded(adView);
                }
                break;
            }
            case 2: {
                final AdListener listener = adView.listener;
                if (listener != null) {
                    listener.onAdShown(adView);
                }
                break;
            }
            case 3: {
                final AdListener listener = adView.listener;
                if (listener != null) {
                    listener.onAdImpression(adView);
                }
                break;
            }
            case 4: {
                final AdListener listener = adView.listener;
                if (listener != null) {
                    listener.onAdClicked(adView);
                }
                break;
            }
            case 5:
            default: {
                final AdListener listener = adView.listener;
                if (listener != null) {
                    listener.onAdFinished(adView);
                }
                break;
            }
        }
    }
}
