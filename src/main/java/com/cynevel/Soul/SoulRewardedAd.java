/*
 * Wraps one AppLovin MAX rewarded ad unit and turns its lifecycle callbacks into game-side events
 * through SDKWrapper, Firebase events through SoulEvnt, and Adjust revenue records. initAd must
 * run first: it creates the ad object, registers this class as its listener and starts the first
 * load. playAd shows a ready ad and otherwise triggers a reload. The placement string that playAd
 * stores in adpos is read later by onAdHidden when it reports impression revenue.
 */
package com.cynevel.Soul;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.cocos2dx.javascript.SDKWrapper;

public class SoulRewardedAd implements MaxRewardedAdListener{
    public void initAd(String adId,Activity app) {
        // One MaxRewardedAd is obtained per ad unit id, tied to the given activity.
        rewardedAd = MaxRewardedAd.getInstance( adId, app );
        // The listener is set before the first load so the load result reaches onAdLoaded or
        // onAdLoadFailed here.
        rewardedAd.setListener( this );

        // Load the first ad
        rewardedAd.loadAd();
        this.adId = adId;
        Log.d("RewardedAd ", " 初始化广告");
    }
    /**
     * Requires initAd to have run, since rewardedAd is only assigned there.
     */
    public  boolean isShow(){
        return rewardedAd.isReady();
    }
    public void  loadAd() {
        // The null check makes calls made before initAd do nothing.
        if(rewardedAd != null) {
            // Start the process in another thread
            new Thread(() -> rewardedAd.loadAd()).start();
        }
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("RewardedAd ", " onAdClicked");
        SDKWrapper.getInstance().event("SOUL_SDK_REWARD_CLICK",adId);
        SoulEvnt.event_firebase_map("RewardVideoClick", new Bundle());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("RewardedAd ", " onAdDisplayFailed");
        SDKWrapper.getInstance().event("SOUl_SDK_REWARD_CLOSE",adId);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("RewardedAd ", " onAdDisplayed");
        SDKWrapper.getInstance().event("SOUL_SDK_REWARD_SHOW",adId);
    }

    /**
     * The closed ad's revenue is reported to Adjust, to four Firebase events and to the game, and
     * a close event with the unit id follows.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("RewardedAd ", " onAdHidden");
        revenue = 0;
        SoulEvnt.event_firebase_map("RewardVideoFinish", new Bundle());

        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
        adRevenue.setRevenue(ad.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(ad.getNetworkName());
        adRevenue.setAdRevenueUnit(ad.getAdUnitId());
        adRevenue.setAdRevenuePlacement(ad.getPlacement());

// track Adjust ad revenue
        Adjust.trackAdRevenue(adRevenue);

// send ad impression revenue events
        Bundle bundle = new Bundle();
        // adpos holds the placement from the most recent successful playAd call.
        bundle.putString("ad_pos",adpos);
        bundle.putString("currency", "USD");
        bundle.putString("ad_platform","appLovin");
        bundle.putDouble("value",ad.getRevenue());
        bundle.putString("ad_source",ad.getNetworkName());
        bundle.putString("ad_unit_name",ad.getAdUnitId());
        bundle.putString("ad_format",ad.getFormat().getLabel());
        SoulEvnt.event_firebase_map("custom_ad_impression"
                ,bundle);
        SoulEvnt.event_firebase_map( "Ad_Impression_Revenue"
                ,bundle);
        SoulEvnt.event_firebase_map("ad_impression", bundle);
        Bundle ecpmBundle = new Bundle();
        ecpmBundle.putDouble("value", ad.getRevenue());
        SoulEvnt.event_firebase_map("iap_ad", ecpmBundle);
        // Packs the unit id, network name and revenue with '#' separators, for example
        // "unit1#NetworkA#0.012".
        String revenue = String.format("%s#%s#%s",ad.getAdUnitId(),ad.getNetworkName(),ad.getRevenue());
        SDKWrapper.getInstance().event("SOUL_SDK_REWARD_PAID",revenue);
        SDKWrapper.getInstance().event("SOUl_SDK_REWARD_CLOSE",adId);
        SoulEvnt.ad_revenue(ad.getRevenue());
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("RewardedAd"," onAdLoadFailed"+error.toString());
        revenue = 0;
        SDKWrapper.getInstance().event("SOUl_SDK_REWARD_LOAD_FAIL",adId);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("RewardedAd"," onAdLoaded");
        retryAttempt = 0;
        // Keeps the loaded ad's revenue in the field; a failed load or a closed ad resets it to 0.
        revenue = ad.getRevenue();
        SDKWrapper.getInstance().event("SOUl_SDK_REWARD_LOAD_SUC",adId);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        Log.d("RewardedAd ", " onUserRewarded");
        // Uses the same '#'-joined format as the paid event, so the game can parse both events the
        // same way.
        String revenue = String.format("%s#%s#%s",ad.getAdUnitId(),ad.getNetworkName(),ad.getRevenue());
        SDKWrapper.getInstance().event("SOUl_SDK_REWARD_EARNED",revenue);
    }
     public void  playAd(String adpos)
     {
         // When no ad is ready, nothing is shown and only a new load is started; the caller has to
         // try again later.
         if(rewardedAd.isReady()){

             // Set before showAd so that onAdHidden tags its revenue events with this placement.
             this.adpos = adpos;
             rewardedAd.showAd();
             Log.d("RewardedAd ", " 播放广告");
         }else{
             loadAd();
             Log.d("RewardedAd ", " 上一次看的广告的毁掉没有去 现在这次直接重新请求");
         }
     }
    int retryAttempt;
    String adId;
    MaxRewardedAd rewardedAd;
     String adpos;
    double revenue = 0;
}
