package unnamed;

import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdListener;

/**
 * The end of AdsManager's listener chain: each event goes on to the app's listener (delegate), if
 * one is set (MultiTaskHolder's type 13).
 */
public final class AdListenerHolder implements AdListener {
    public volatile AdListener delegate;

    @Override
    public void onAdClicked(Ad ad) {
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdClosed(Ad ad) {
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdClosed(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(Ad ad, Exception error) {
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdFailedToLoad(ad, error);
        }
    }

    @Override
    public void onAdFailedToShow(Ad ad, Exception error) {
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdFailedToShow(ad, error);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdRequest(Ad ad) {
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdRequest(ad);
        }
    }

    @Override
    public void onAdRevenue(Ad ad) {
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdRevenue(ad);
        }
    }

    @Override
    public void onAdRewarded(Ad ad) {
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdRewarded(ad);
        }
    }

    @Override
    public void onAdShown(Ad ad) {
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdShown(ad);
        }
    }
}
