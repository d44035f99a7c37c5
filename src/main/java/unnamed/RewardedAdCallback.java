/*
 * Listens to AppLovin MAX rewarded ad events and forwards each one to the listener of the shared
 * AdWrapper. Reload work is driven by posting AdRunnable instances for retryTarget on the
 * wrapper's handler. A failed load schedules a retry with exponential backoff and random jitter,
 * and a successful load resets the backoff. A reward is kept in rewardPending from onUserRewarded
 * until onAdHidden reports it.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.ixtafen.sdkx.AdResult;
import com.ixtafen.sdkx.EventEndPoint;

import java.util.concurrent.TimeUnit;

public final class RewardedAdCallback implements MaxRewardedAdListener {

    public final MaxRewardedAd adView;
    public final AdWrapper retryTarget;
    public final AdWrapper adHolder;
    /**
     * Exponent for the next retry delay. It starts at the wrapper's initialRetryCount, goes back
     * to it after each successful load and grows by one per failed load.
     */
    public int retryCount;
    public boolean rewardPending;

    public RewardedAdCallback(
        AdWrapper adHolder,
        MaxRewardedAd adView,
        AdWrapper retryTarget
    ) {
        this.adHolder = adHolder;
        this.adView = adView;
        this.retryTarget = retryTarget;
        this.retryCount = adHolder.initialRetryCount;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdWrapper holder = adHolder;

        holder.loading = false;
        retryCount = holder.initialRetryCount;
        holder.revenue = ad.getRevenue();
        holder.listener.onAdLoaded(AdHelper.toAd(ad, ad.getRevenue()));

        // Only the first successful load stores the eCPM, which is revenue times 1000, in
        // preferences and as a user property. For example, revenue 0.002 stores 2.0, and later
        // loads skip this.
        if(!holder.ecpmReported) {
            holder.ecpmReported = true;

            float ecpm = (float) ad.getRevenue() * 1000f;
            Activity activity = adView.getActivity();
            SharedPreferences prefs = SdkCore.getAdsPreferences(activity);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat("sdkx_ecpm_1", ecpm);
            editor.apply();

            Analytics2.instance.setUserProperty(EventEndPoint.YF, "ecpm_1", ecpm);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdWrapper holder = adHolder;
        // The delay is 2 to the power min(maxRetryExponent, retryCount), after which retryCount is
        // incremented. For example, retryCount 3 and a classifyError factor of 1 give 8000 ms plus
        // a random 0 to 2000 ms.
        long delaySec = (long) Math.pow(2.0, Math.min(holder.maxRetryExponent, retryCount++));
        long delayMs = TimeUnit.SECONDS.toMillis(delaySec)
            * AdHelper.classifyError(error)
            + (long) (Math.random() * 2000.0);

        holder.handler.postDelayed(new AdRunnable(retryTarget, 1), delayMs);
        String errorMessage = "errCode:" + error.getCode() + " msg:" + error.getMessage();
        holder.listener.onAdFailedToLoad(holder.adUnitId, new Exception(errorMessage));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        adHolder.listener.onAdShown(AdHelper.toAd(ad, ad.getRevenue()));
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        adHolder.listener.onAdClicked(AdHelper.toAd(ad, 0.0));
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdWrapper holder = adHolder;

        holder.handler.post(new AdRunnable(retryTarget, 0));

        holder.listener.onAdClosed(AdHelper.toAd(ad, 0.0));
        // A reward granted during this showing turns the result into REWARD, and otherwise the
        // result is COMPLETE.
        holder.notifyResult(rewardPending ? AdResult.REWARD : AdResult.COMPLETE);

        // Cleared after reporting, so the next showing starts with no reward pending.
        rewardPending = false;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdWrapper holder = adHolder;
        String message = "errCode:" + error.getCode() + " msg:" + error.getMessage();

        holder.listener.onAdFailedToShow(holder.adUnitId, new Exception(message));
        holder.notifyResult(AdResult.FAIL);

        holder.handler.post(new AdRunnable(retryTarget, 2));
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        adHolder.listener.onAdRewarded(AdHelper.toAd(ad, 0.0));
        this.rewardPending = true;
    }

}
