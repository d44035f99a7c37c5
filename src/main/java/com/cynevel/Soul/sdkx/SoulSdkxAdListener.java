/*
 * Forwards callbacks from the ad SDK to the game through SDKWrapper events, to Firebase events
 * through SoulEvnt, and to SoulAd for banner visibility. The instance holds state between
 * callbacks: onAdRevenue stores the latest revenue for video and interstitial ads. The close and
 * reward handlers then read that revenue and add it to their payloads. Payloads join fields with
 * "#" in a fixed order, so the receiving side splits on position.
 */
package com.cynevel.Soul.sdkx;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdListener;
import com.ixtafen.sdkx.AdType;
import com.cynevel.Soul.SoulAd;
import com.cynevel.Soul.SoulEvnt;

import org.cocos2dx.javascript.SDKWrapper;

public class SoulSdkxAdListener implements AdListener {

    private static final String TAG = "SoulSdkxAdListener";

    /**
     * Placement labels set by outside code. Each is the last "#" field of its format's close
     * payload and stays "" until assigned.
     */
    public String adpos_video = "";
    public String adpos_interstitial = "";

    /**
     * Latest revenue from onAdRevenue per format. If an ad closes before any revenue callback, the
     * payload shows 0.0. A value stays until the next revenue callback or a reset method, so an
     * old ad's revenue can appear in a later ad's payload.
     */
    private double curr_revenue_video = 0;
    private double curr_revenue_intersitial = 0;

    @Override
    public void onAdClicked(@NonNull Ad ad) {
        AdType adType = ad.getType();
        String adId = ad.getAdUnitId();
        Log.w(TAG,"onAdClicked. adType = " + adType + ", adId = " + adId);
        SDKWrapper sdkWrapper = SDKWrapper.getInstance();
        // Only video clicks are reported; clicks on other formats are only logged.
        if (adType == AdType.VIDEO) {
            sdkWrapper.event("SOUL_SDK_REWARD_CLICK", adId);
            SoulEvnt.event_firebase_map("RewardVideoClick", new Bundle());
        }
    }

    @Override
    public void onAdClosed(@NonNull Ad ad) {
        AdType adType = ad.getType();
        String adId = ad.getAdUnitId();
        Log.w(TAG,"onAdClosed. adType = " + adType + ", adId = " + adId);
        SDKWrapper sdkWrapper = SDKWrapper.getInstance();
        if (adType == AdType.VIDEO) {
            // Builds the payload unitId#network#revenue#video#placement. For example, revenue
            // 0.0123 with placement "shop" gives "u1#net#0.0123#video#shop". The same stored
            // revenue then goes to the Firebase "iap_ad" value and to SoulEvnt.ad_revenue.
            sdkWrapper.event("SOUL_SDK_REWARD_PAID", ad.getAdUnitId()+"#"+ad.getNetworkName()+"#"+this.curr_revenue_video+"#"+"video#"+this.adpos_video);
            sdkWrapper.event("SOUl_SDK_REWARD_CLOSE", adId);
            SoulEvnt.event_firebase_map("RewardVideoFinish", new Bundle());

            Bundle bundle = new Bundle();
            bundle.putDouble("value", this.curr_revenue_video);
            SoulEvnt.event_firebase_map("iap_ad", bundle);

            SoulEvnt.ad_revenue(this.curr_revenue_video);
        } else if (adType == AdType.INTERSTITIAL) {
            // The interstitial payload uses a different field order,
            // network#placement#revenue#unitId, and sends no Firebase event.
            sdkWrapper.event("SOUl_SDK_INTERS_CLOSE", ad.getNetworkName()+"#"+this.adpos_interstitial+"#"+this.curr_revenue_intersitial+"#"+adId);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull Ad ad, @NonNull Exception e) {
        AdType adType = ad.getType();
        String adId = ad.getAdUnitId();
        Log.w(TAG,"onAdFailedToLoad. adType = " + adType + ", adId = " + adId);
        SDKWrapper sdkWrapper = SDKWrapper.getInstance();
        if (adType == AdType.VIDEO) {
            sdkWrapper.event("SOUl_SDK_REWARD_LOAD_FAIL", adId);
        } else if (adType == AdType.INTERSTITIAL) {
            sdkWrapper.event("SOUl_SDK_INTERS_LOAD_FAIL", adId);
        }
    }

    @Override
    public void onAdFailedToShow(@NonNull Ad ad, @NonNull Exception e) {
        AdType adType = ad.getType();
        String adId = ad.getAdUnitId();
        Log.w(TAG,"onAdFailedToShow. adType = " + adType + ", adId = " + adId);
        SDKWrapper sdkWrapper = SDKWrapper.getInstance();
        if (adType == AdType.VIDEO) {
            // A video that fails to show sends the same event as a closed video, so the game
            // handles both the same way. An interstitial that fails to show sends its load-fail
            // event.
            sdkWrapper.event("SOUl_SDK_REWARD_CLOSE", adId);
        } else if (adType == AdType.INTERSTITIAL) {
            sdkWrapper.event("SOUl_SDK_INTERS_LOAD_FAIL", adId);
        }
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {
        AdType adType = ad.getType();
        String adId = ad.getAdUnitId();
        Log.w(TAG,"onAdLoaded. adType = " + adType + ", adId = " + adId);
        SDKWrapper sdkWrapper = SDKWrapper.getInstance();
        if (adType == AdType.VIDEO) {
            sdkWrapper.event("SOUl_SDK_REWARD_LOAD_SUC", adId);
        } else if (adType == AdType.INTERSTITIAL) {
            sdkWrapper.event("SOUl_SDK_INTERS_LOAD_SUC", adId);
        } else if (adType == AdType.BANNER) {
            // A banner sends no game event. Its load and its show both call SoulAd to re-check
            // banner visibility.
            SoulAd.getInstance().reconcileBannerVisibility();
        }
    }

    @Override
    public void onAdRequest(@NonNull Ad ad) {
        AdType adType = ad.getType();
        String adId = ad.getAdUnitId();
        Log.w(TAG,"onAdRequest. adType = " + adType + ", adId = " + adId);
    }

    @Override
    public void onAdRevenue(@NonNull Ad ad) {
        AdType adType = ad.getType();
        String adId = ad.getAdUnitId();
        double adRevenue = ad.getRevenue().getValue();
        Log.w(TAG, String.format("onAdRevenue. adType = %s, adId = %s, %f", adType, adId, adRevenue));
        SDKWrapper sdkWrapper = SDKWrapper.getInstance();
        if (adType == AdType.VIDEO) {
            // Video and interstitial revenue is only stored here; it is sent later by onAdClosed
            // or onAdRewarded.
            this.curr_revenue_video = adRevenue;
        } else if (adType == AdType.INTERSTITIAL) {
            this.curr_revenue_intersitial = adRevenue;
        } else if (adType == AdType.BANNER) {
            String networkName = ad.getNetworkName();
            // Without these replacements, concatenating null would write "null" into the payload.
            // With them, a missing network gives "u1##0.002#banner".
            if (adId == null)
            {
                adId = "";
            }
            if (networkName == null)
            {
                networkName  = "";
            }
            sdkWrapper.event("SOUL_SDK_BANNER_PAID", adId + "#"+networkName+"#"+adRevenue+"#"+"banner");
        }
    }

    @Override
    public void onAdRewarded(@NonNull Ad ad) {
        AdType adType = ad.getType();
        String adId = ad.getAdUnitId();
        Log.w(TAG,"onAdRewarded. adType = " + adType + ", adId = " + adId);
        SDKWrapper sdkWrapper = SDKWrapper.getInstance();
        if (adType == AdType.VIDEO) {
            sdkWrapper.event("SOUl_SDK_REWARD_EARNED", adId + "#"+ad.getNetworkName()+"#"+this.curr_revenue_video+"#"+"video");
        } else if (adType == AdType.INTERSTITIAL) {
            // An interstitial reward leaves the network field empty, giving
            // "u1##0.5#interstitial", so the fields stay in the same positions as in the video
            // variant.
            sdkWrapper.event("SOUl_SDK_REWARD_EARNED", adId + "##"+this.curr_revenue_intersitial+"#"+"interstitial");
        }
    }

    @Override
    public void onAdShown(@NonNull Ad ad) {
        AdType adType = ad.getType();
        String adId = ad.getAdUnitId();
        Log.w(TAG,"onAdShown. adType = " + adType + ", adId = " + adId);
        SDKWrapper sdkWrapper = SDKWrapper.getInstance();
        if (adType == AdType.VIDEO) {
            sdkWrapper.event("SOUL_SDK_REWARD_SHOW", adId);
        } else if (adType == AdType.BANNER) {
            SoulAd.getInstance().reconcileBannerVisibility();
        }
    }


    /**
     * Zeroes the stored interstitial revenue so a later payload does not carry an earlier ad's
     * value.
     */
    public void resetCurrRevenueIntersitial() {
        this.curr_revenue_intersitial = 0;
    }


    public void resetCurrRevenueVideo() {
        this.curr_revenue_video = 0;
    }
}
