package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdResult;
import com.ixtafen.sdkx.AdType;
import com.ixtafen.sdkx.WrapAdListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

/**
 * A full-screen MAX ad slot: kind 1 a rewarded video (ad is a MaxRewardedAd), kind 0 an
 * interstitial (ad is a MaxInterstitialAd). It reloads after each close and retries failed loads
 * with backoff. revenue is the value of the ad loaded now, which ranks two slots of one type.
 */
public class AdWrapper extends AdInstance implements MaxRewardedAdListener, MaxAdRevenueListener {
    public final int kind;
    public final Object ad;
    public final Ad slotAd;
    public double revenue;
    public boolean loading;
    public boolean ecpmReported;
    /**
     * Set on an interstitial shown in answer to a video request; its close then reports REWARD.
     */
    public boolean pendingShow;
    public boolean rewardPending;
    public int retryCount;
    public Function1 resultCallback;

    public AdWrapper(Activity activity, String adUnitId, WrapAdListener listener, List<String> adUnitIds, int kind) {
        super(activity, adUnitId, listener, adUnitIds);
        this.kind = kind;
        this.retryCount = initialRetryCount;
        this.slotAd = new Ad(kind == 1 ? AdType.VIDEO : AdType.INTERSTITIAL, "applovinMax", adUnitId, null, null);
        if (kind == 1) {
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
            rewardedAd.setListener(this);
            rewardedAd.setRevenueListener(this);
            this.ad = rewardedAd;
        } else {
            MaxInterstitialAd interstitialAd = new MaxInterstitialAd(adUnitId, activity);
            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
            this.ad = interstitialAd;
        }
    }

    /**
     * A second video slot made from this one: mask 2 keeps this slot's ids, mask 1 its unit id.
     */
    public static AdWrapper deriveFromVideo(AdWrapper source, String adUnitId, List<String> adUnitIds, int mask) {
        return new AdWrapper(source.activity, (mask & 1) != 0 ? source.adUnitId : adUnitId, source.listener,
                (mask & 2) != 0 ? source.adUnitIds : adUnitIds, 1);
    }

    public static AdWrapper deriveFromInterstitial(AdWrapper source, String adUnitId, List<String> adUnitIds, int mask) {
        return new AdWrapper(source.activity, (mask & 1) != 0 ? source.adUnitId : adUnitId, source.listener,
                (mask & 2) != 0 ? source.adUnitIds : adUnitIds, 0);
    }

    /**
     * Positive when this slot's loaded ad is worth more than other's.
     */
    public final int comparePriority(AdWrapper other) {
        return Double.compare(revenue, other.revenue);
    }

    /**
     * Does nothing while a load is under way.
     */
    public final void load() {
        if (loading) {
            return;
        }
        loading = true;
        revenue = 0.0d;
        listener.onAdRequest(slotAd);
        if (kind == 1) {
            ((MaxRewardedAd) ad).loadAd();
        } else {
            ((MaxInterstitialAd) ad).loadAd();
        }
    }

    @Override
    public boolean isReady() {
        return kind == 1 ? ((MaxRewardedAd) ad).isReady() : ((MaxInterstitialAd) ad).isReady();
    }

    /**
     * A slot with no ad ready answers FAIL at once and starts a load.
     */
    @Override
    public void show(Function1 callback) {
        if (!isReady()) {
            pendingShow = false;
            if (callback != null) {
                callback.invoke(AdResult.FAIL);
            }
            load();
            return;
        }
        resultCallback = callback;
        rewardPending = false;
        if (kind == 1) {
            ((MaxRewardedAd) ad).showAd();
        } else {
            ((MaxInterstitialAd) ad).showAd(activity);
        }
    }

    public final void notifyResult(AdResult result) {
        Function1 callback = resultCallback;
        resultCallback = null;
        if (callback != null) {
            callback.invoke(result);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        loading = false;
        retryCount = initialRetryCount;
        revenue = maxAd.getRevenue();
        listener.onAdLoaded(AdHelper.toAd(maxAd, maxAd.getRevenue()));
    }

    /**
     * The next try waits 2^min(maxBackoffExponent, retryCount) seconds times the error's factor,
     * plus up to 2 s.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        loading = false;
        long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(maxBackoffExponent, retryCount++)))
                * AdHelper.classifyError(error) + (long) (Math.random() * 2000.0d);
        handler.postDelayed(this::load, delayMs);
        listener.onAdFailedToLoad(slotAd, new Exception("errCode:" + error.getCode() + " msg:" + error.getMessage()));
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        listener.onAdShown(AdHelper.toAd(maxAd, maxAd.getRevenue()));
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        handler.post(this::load);
        listener.onAdClosed(AdHelper.toAd(maxAd, 0.0d));
        boolean rewarded = rewardPending || pendingShow;
        rewardPending = false;
        pendingShow = false;
        notifyResult(rewarded ? AdResult.REWARD : AdResult.COMPLETE);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        listener.onAdClicked(AdHelper.toAd(maxAd, 0.0d));
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        pendingShow = false;
        listener.onAdFailedToShow(slotAd, new Exception("errCode:" + error.getCode() + " msg:" + error.getMessage()));
        notifyResult(AdResult.FAIL);
        handler.post(this::load);
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
        listener.onAdRewarded(AdHelper.toAd(maxAd, 0.0d));
        rewardPending = true;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        listener.onAdRevenue(AdHelper.toAd(maxAd, maxAd.getRevenue()));
    }
}
