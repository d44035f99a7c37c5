/*
 * Forwards full-screen ad content events to a mediation interstitial listener, passing the stored
 * adapter as the source of each event; other FullScreenContentCallback events keep the base
 * class's empty behaviour.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AdmobFullScreenCallback extends FullScreenContentCallback {

    public final AbstractAdViewAdapter adapter;

    public final MediationInterstitialListener listener;

    public AdmobFullScreenCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // Dismissal of the full-screen content is reported to the listener as the interstitial
        // closing.
        this.listener.onAdClosed(this.adapter);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        // Showing the content is reported as the interstitial opening.
        this.listener.onAdOpened(this.adapter);
    }
}
