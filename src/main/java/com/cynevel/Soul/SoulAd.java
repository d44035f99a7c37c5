/*
 * Central entry point for the game's ads: one lazily created instance holds the banner plus maps
 * of rewarded and interstitial ad objects, keyed by ad unit id. init must be called first to
 * capture the activity and create the banner. initAds then starts the AppLovin SDK on a background
 * thread and, once the SDK reports ready, creates and registers each ad unit. Show requests do not
 * name a specific unit: among the units that report ready, they pick the one with the highest
 * revenue field.
 */
package com.cynevel.Soul;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.ixtafen.sdkx.SdkxKt;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.cynevel.SoulSdk;
import org.cocos2dx.lib.Cocos2dxHelper;

public class SoulAd {
    /**
     * getInstance creates this on first call but does not run init, so callers must invoke init
     * separately.
     */
    private static SoulAd mInstace;
    private Activity mActivity = null;
    private AppLovinSdk maxSdk = null;
    BannerAd mBanner;
    Map<String, SoulRewardedAd> rewardedAdMap = new HashMap<>();
    Map<String, SoulInterstitialAd> interstitialAdMap = new HashMap<>();

    public void init() {
        mActivity = Cocos2dxHelper.getActivity();
        // The banner object exists before the SDK is ready, so showBanner and hideBanner can
        // record a visibility request early.
        mBanner = new BannerAd();
    }

    /**
     * 单例模式，获取实例
     */
    public static SoulAd getInstance() {
        if (mInstace == null) {
            mInstace = new SoulAd();
        }
        return mInstace;
    }

    public void showBanner() {
        if (mBanner != null) {
            mBanner.showAd();
        }
    }

    public void hideBanner() {
        if (mBanner != null) {
            mBanner.hideAd();
        }
    }

    public void initAds(String appKey, String bannerAdRes, String interAdRes) {
        // SDK setup moves off the calling thread. The ad objects are only created inside the
        // completion callback, so the maps stay empty until then.
        new Thread(() -> initialize(appKey, bannerAdRes, interAdRes)).start();
    }

    private void initialize(String appKey, String bannerAdRes, String interAdRes) {
        Log.e("getTotalMemory", String.valueOf(SoulSdk.getTotalMemory()));
        AppLovinSdkInitializationConfiguration.Builder builder = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", mActivity);
        builder.setMediationProvider("max");

        AppLovinSdk.getInstance(mActivity).initialize(builder.build(), (AppLovinSdkConfiguration configuration) -> {
            // AppLovin SDK is initialized, start loading ads
            Log.d("SoulAd", "初始化Max聚合广告完成====");
            SoulRewardedAd maxAd1 = new SoulRewardedAd();
            maxAd1.initAd("913166a0919073fc", Cocos2dxHelper.getActivity());
            rewardedAdMap.put("913166a0919073fc", maxAd1);

            SoulInterstitialAd interAd = new SoulInterstitialAd();
            interAd.init("06226f31f774ef76",  Cocos2dxHelper.getActivity());
            interstitialAdMap.put("06226f31f774ef76", interAd);
            mBanner.initAd("c127b08066a0895b", Cocos2dxHelper.getActivity());

            // Two more rewarded units are registered only when the reported total memory exceeds
            // 1024.
            if (SoulSdk.getTotalMemory() > 1024) {
                SoulRewardedAd maxAd2 = new SoulRewardedAd();
                maxAd2.initAd("c108f5d2a3d06e40", Cocos2dxHelper.getActivity());
                rewardedAdMap.put("c108f5d2a3d06e40", maxAd2);
                SoulRewardedAd maxAd3 = new SoulRewardedAd();
                maxAd3.initAd("286e5c7fdee50088", Cocos2dxHelper.getActivity());
                rewardedAdMap.put("286e5c7fdee50088", maxAd3);
            }
        });
    }

    public void debug() {
        AppLovinSdk.getInstance(mActivity).showMediationDebugger();
    }

    public void loadReward(String placeId) {
        // placeId is a unit id registered in initialize, or a placement (com SoulSdk passes the
        // JS posId): then every unit loads, as playReward picks among all of them. Before the SDK
        // is ready the map is empty and nothing loads.
        SoulRewardedAd ad = rewardedAdMap.get(placeId);
        for (SoulRewardedAd each : ad != null ? Collections.singleton(ad) : rewardedAdMap.values()) {
            each.loadAd();
        }
    }

    public SoulRewardedAd getMaxRevenueAd() {
        // Starting below zero lets any ready ad with revenue 0 or more win. With ready ads at 0.5
        // and 0.8, the 0.8 one is returned. On a tie the first in map iteration order is kept, and
        // with none ready the result is null.
        double revenue = -1;
        SoulRewardedAd bestAd = null;
        for (Map.Entry<String, SoulRewardedAd> entry : rewardedAdMap.entrySet()) {
            if (entry.getValue().isShow()) {
                if (entry.getValue().revenue > revenue) {
                    bestAd = entry.getValue();
                    revenue = entry.getValue().revenue;
                }
            }
        }
        return bestAd;
    }

    public SoulInterstitialAd getMaxInterAd() {
        double revenue = -1;
        SoulInterstitialAd bestAd = null;
        for (Map.Entry<String, SoulInterstitialAd> entry : interstitialAdMap.entrySet()) {
            if (entry.getValue().isReady()) {
                if (entry.getValue().revenue > revenue) {
                    bestAd = entry.getValue();
                    revenue = entry.getValue().revenue;
                }
            }
        }
        return bestAd;
    }

    /**
     * Returns an int flag: 1 if at least one rewarded unit's isShow is true, otherwise 0.
     */
    public int isRewarded() {
        for (Map.Entry<String, SoulRewardedAd> entry : rewardedAdMap.entrySet()) {
            if (entry.getValue().isShow()) {
                return 1;
            }
        }
        return 0;
    }

    public void playReward(String placeId) {
        // Selection and playback run on the UI thread. placeId is passed to the chosen ad and is
        // not used to look it up.
        mActivity.runOnUiThread(() -> {
            SoulRewardedAd ad = getMaxRevenueAd();
            if (ad != null) {
                ad.playAd(placeId);
            }
        });

    }

    public void loadInters(String placeId) {
        // As in loadReward, a placement rather than a unit id loads every unit.
        SoulInterstitialAd ad = interstitialAdMap.get(placeId);
        for (SoulInterstitialAd each : ad != null ? Collections.singleton(ad) : interstitialAdMap.values()) {
            each.loadAd();
        }
    }

    public void showInterstitial(String placeId) {
        // Unlike playReward, this runs on the caller's thread, and the placeId is again only
        // passed through to the chosen ad.
        SoulInterstitialAd ad = getMaxInterAd();
        if (ad != null) {
            ad.showAd(placeId);
        }

    }

    /**
     * Asks the SDK facade whether the network is up (its default answers true).
     */
    public boolean checkNetworkAvailable() {
        return SdkxKt.getSdkX().checkNetworkAvailable(Cocos2dxHelper.getActivity());
    }

    public int isCanInters() {
        for (Map.Entry<String, SoulInterstitialAd> entry : interstitialAdMap.entrySet()) {
            if (entry.getValue().isReady()) {
                return 1;
            }
        }
        return 0;
    }

}
