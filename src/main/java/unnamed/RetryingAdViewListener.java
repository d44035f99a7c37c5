/*
 * Listens for events from a MAX ad view on behalf of a banner (kind 0) or an MREC (kind 1) owner.
 * Load or display failures schedule a delayed reload with exponential backoff and random jitter,
 * then report the failure to the owner's adListener. A load resets retryCount and marks the owner,
 * a hide posts a task and reports the close, and a click is passed on. retryCount is shared by all
 * calls, and each new reload first cancels the owner's pending one.
 */
package unnamed;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

public final class RetryingAdViewListener implements MaxAdViewAdListener
{
    // 0 for ApplovinMaxBannerAd, 1 for MrecAdView
    public final int kind;

    public final AdInstance owner;

    public final Handler handler;

    /**
     * Backoff exponent for the next failure; it goes up by one per failure and returns to the
     * owner's initial value on a successful load.
     */
    public int retryCount;

    public RetryingAdViewListener(MrecAdView instance, Handler handler)
    {
        this.kind = 1;
        this.owner = instance;
        this.handler = handler;

        // initialize from instance.initialRetryCount
        this.retryCount = instance.initialRetryCount;
    }

    public RetryingAdViewListener(ApplovinMaxBannerAd instance, Handler handler)
    {
        this.kind = 0;
        this.owner = instance;
        this.handler = handler;

        // initialize from instance.initialRetryCount
        this.retryCount = instance.initialRetryCount;
    }

    /**
     * delay = 2^min(maxBackoffExponent, retryCount) seconds in ms × classifyError factor + 0 to
     * 1999 ms; e.g. retryCount 3, cap 5 and factor 1 give 8000 ms plus jitter, and retryCount 7 is
     * capped at 32000 ms.
     */
    public final void scheduleRetry(MaxError error)
    {
        switch (this.kind) {
            case 0 -> {
                ApplovinMaxBannerAd banner = (ApplovinMaxBannerAd) this.owner;
                TimeUnit unit = TimeUnit.SECONDS;

                // Post-increment uses the current count for this delay and raises it for the next
                // one.
                long base = unit.toMillis((long) Math.pow(2, Math.min(banner.maxBackoffExponent, this.retryCount++)));
                int delayFactor = AdHelper.classifyError(error);
                long randMs = (long) (Math.random() * 2000);
                long delay = base * delayFactor + randMs;

                // The earlier pending reload is removed so failures don't stack up reloads; the
                // new task is kept so the next call can cancel it.
                if(banner.pendingAction != null) this.handler.removeCallbacks(banner.pendingAction);

                BannerViewTask task = new BannerViewTask(banner, 5);
                this.handler.postDelayed(task, delay);
                banner.pendingAction = task;
            }
            default -> {
                MrecAdView instance = (MrecAdView) this.owner;
                TimeUnit unit = TimeUnit.SECONDS;

                long base = unit.toMillis((long) Math.pow(2, Math.min(instance.maxBackoffExponent, this.retryCount++)));
                int delayFactor = AdHelper.classifyError(error);
                long randMs = (long) (Math.random() * 2000);
                long delay = base * delayFactor + randMs;

                if(instance.mrecLoader != null) this.handler.removeCallbacks(instance.mrecLoader);

                AdViewTask task = new AdViewTask(instance, 2);
                this.handler.postDelayed(task, delay);
                instance.mrecLoader = task;
            }
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad)
    {
        switch(this.kind) {
            case 0 -> {
                ApplovinMaxBannerAd instance = (ApplovinMaxBannerAd) this.owner;
                // A success resets the backoff so the next failure starts from a short delay
                // again.
                this.retryCount = instance.initialRetryCount;
                instance.shown = true;
                instance.adListener.onAdLoaded(AdHelper.toAd(ad, ad.getRevenue()));
            }
            default -> {
                MrecAdView instance = (MrecAdView) this.owner;
                this.retryCount = instance.initialRetryCount;
                instance.loaded = true;
                instance.adListener.onAdLoaded(AdHelper.toAd(ad, ad.getRevenue()));
            }
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error)
    {
        // The reload is scheduled before the listener hears of the failure; the message has the
        // form "errCode:<code> msg:<message>".
        this.scheduleRetry(error);
        String errorMsg = "errCode:" + error.getCode() + " msg:" + error.getMessage();

        switch(this.kind) {
            case 0 -> {
                ApplovinMaxBannerAd instance = (ApplovinMaxBannerAd) this.owner;
                instance.adListener.onAdFailedToLoad(instance.ad, new Exception(errorMsg));
            }
            default -> {
                MrecAdView instance = (MrecAdView) this.owner;
                instance.adListener.onAdFailedToLoad(instance.ad, new Exception(errorMsg));
            }
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
        this.scheduleRetry(error);
        String errorMsg = "errCode:" + error.getCode() + " msg:" + error.getMessage();

        switch(this.kind) {
            case 0 -> {
                ApplovinMaxBannerAd instance = (ApplovinMaxBannerAd) this.owner;
                instance.adListener.onAdFailedToShow(instance.ad, new Exception(errorMsg));
            }
            default -> {
                MrecAdView instance = (MrecAdView) this.owner;
                instance.adListener.onAdFailedToShow(instance.ad, new Exception(errorMsg));
            }
        }
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {}

    @Override
    public void onAdExpanded(MaxAd ad) {}

    @Override
    public void onAdDisplayed(MaxAd ad) { /* unused */ }

    @Override
    public void onAdHidden(MaxAd ad)
    {
        switch(this.kind) {
            case 0 -> {
                ApplovinMaxBannerAd instance = (ApplovinMaxBannerAd) this.owner;
                // A task is posted to the handler before the close is reported, with revenue 0.
                this.handler.post(new BannerViewTask(instance, 4));
                instance.adListener.onAdClosed(AdHelper.toAd(ad, 0));
            }
            default -> {
                MrecAdView instance = (MrecAdView) this.owner;
                this.handler.post(new AdViewTask(instance, 1));
                instance.adListener.onAdClosed(AdHelper.toAd(ad, 0));
            }
        }
    }

    @Override
    public void onAdClicked(MaxAd ad)
    {
        switch(this.kind) {
            // Clicks are passed on with revenue 0.
            case 0 -> ((ApplovinMaxBannerAd) this.owner).adListener.onAdClicked(AdHelper.toAd(ad, 0));
            default -> ((MrecAdView) this.owner).adListener.onAdClicked(AdHelper.toAd(ad, 0));
        }
    }

}
