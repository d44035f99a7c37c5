/*
 * Deferred AppLovin ad-view callback that captures the expanded flag, the listener and the ad,
 * then on run() forwards all three to one of two static routines.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class AdViewCallbackTask implements Runnable {

	public final int mode;
	public final boolean expanded;
	public final MaxAdViewAdListener listener;
	public final MaxAd ad;

	public AdViewCallbackTask(boolean expanded, MaxAdViewAdListener listener, MaxAd ad, int mode) {
		super();
		this.mode = mode;
		this.expanded = expanded;
		this.listener = listener;
		this.ad = ad;
	}

	@Override
	public final void run() {
		// Mode 0 picks the first routine; every other mode, negatives included, picks the second.
		switch (this.mode) {
			case 0:
				com.applovin.impl.t2.F(this.expanded, this.listener, this.ad);
				break;
			default:
				com.applovin.impl.t2.B(this.expanded, this.listener, this.ad);
		}
	}
}
