/*
 * Wraps one AppLovin MAX interstitial unit. init creates the ad, attaches this object as both the
 * event listener and the revenue listener, and starts the first load; showAd then plays the ad
 * once it is ready. The SDK callbacks report each stage to the script side as SDKWrapper events
 * carrying the unit id, and on close they also log impression revenue to Firebase through
 * SoulEvnt. The placement passed to showAd is kept in _adPos so the close callback can tag its
 * reports with it. init must run before the other methods, because they use interstitialAd without
 * a null check.
 */
package com.cynevel.Soul;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.HashMap;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxHelper;

public class SoulInterstitialAd implements MaxAdListener, MaxAdRevenueListener {

    private MaxInterstitialAd interstitialAd;
    private String _adPos = "";
    private String adId = "";

    /**
     * Revenue estimate of the last loaded ad, refreshed in onAdLoaded; this public field is not
     * read inside this class.
     */
    public Double revenue = 0.00d;
    /**
     * Gates every SDK call below; nothing in this class sets it to false.
     */
    private Boolean _open = true;

    public void init(String id, Activity act) {
        Log.d("Interstitial ", id);
        this.adId = id;
        if(_open) {
            interstitialAd = new MaxInterstitialAd(id, act);
            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
            loadAd();
        }
    }
    public boolean isReady(){
        if (!_open) {
            return false;
        }

        // Delegates to the SDK, which answers false until a load has finished successfully.
        return interstitialAd.isReady();
    }
    public void loadAd() {
        if (!_open) {
            return;
        }
        Log.d("Interstitial ", " 初始化广告");

        // 使用子线程
        Thread a = new Thread(() -> {
            // The load request is issued from a new thread rather than the caller's. Its result
            // arrives later in onAdLoaded or onAdLoadFailed.
            interstitialAd.loadAd();
        });
        a.start();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Stores the revenue estimate as soon as the ad loads, so the value is available before
        // the ad is shown.
        revenue = ad.getRevenue();

        SDKWrapper.getInstance().event("SOUl_SDK_INTERS_LOAD_SUC", adId);

        Log.d("Interstitial ", " 加载广告成功");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        SDKWrapper.getInstance().event("SOUl_SDK_INTERS_LOAD_FAIL", adId);
        Log.e("Interstitial ", " 广告加载失败 " + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        HashMap<String, String> appsFlayerAttributionMap = new HashMap<String, String>();
        appsFlayerAttributionMap.put("ad_id", _adPos);
        appsFlayerAttributionMap.put("ad_type", "reward_insert");
        appsFlayerAttributionMap.put("ad_network", ad.getNetworkName());
    }


    @Override
    public void onAdHidden(MaxAd ad) {
        HashMap<String, Object> appsFlayerAttributionMap = new HashMap<String, Object>();
        appsFlayerAttributionMap.put("ad_id", _adPos);
        appsFlayerAttributionMap.put("ad_type", "reward_insert");
        appsFlayerAttributionMap.put("ad_network", ad.getNetworkName());
        appsFlayerAttributionMap.put("ad_revenue", ad.getRevenue());
        appsFlayerAttributionMap.put("ad_revenue_currency", "USD");

        // 广告隐藏 event “广告变现”
        String prams = String.format("%s#%s#%s#%s", ad.getNetworkName(), _adPos, ad.getRevenue(), adId);
        // Parameters are joined with #; for example, network N, placement shop, revenue 0.002 and
        // unit u give N#shop#0.002#u.
        SDKWrapper.getInstance().event("SOUl_SDK_INTERS_CLOSE", prams);
        Log.d("Interstitial ", " 广告关闭");

        // The same bundle goes out under three Firebase event names, with value taken from the
        // closing ad's revenue in USD.
        Bundle b = new Bundle();

        b.putString("ad_pos", _adPos);

        b.putString("currency",         "USD");
        b.putString("ad_platform",      "appLovin");

        b.putDouble("value",            ad.getRevenue());
        b.putString("ad_source",       ad.getNetworkName());
        b.putString("ad_unit_name",     ad.getAdUnitId());
        b.putString("ad_format",        ad.getFormat().getLabel());



        SoulEvnt.event_firebase_map("custom_ad_impression", b);
        SoulEvnt.event_firebase_map("Ad_Impression_Revenue", b);
        SoulEvnt.event_firebase_map("ad_impression", b);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // appLovin 广告收益数据回传（在 MaxAdListener 回调函数 onAdHidden() 中发送）
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display sends the same event name as a failed load, so listeners can tell the
        // two apart only by context.
        SDKWrapper.getInstance().event("SOUl_SDK_INTERS_LOAD_FAIL", adId);
        Log.e("Interstitial ", "广告播放失败 " + error.getMessage());
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    public void showAd(String pos) {
        if (!_open) {
            return;
        }

        HashMap<String, String> appsFlayerAttributionMap = new HashMap<String, String>();
        appsFlayerAttributionMap.put("ad_id", pos);
        appsFlayerAttributionMap.put("ad_type", "reward_insert");
        // _adPos changes only when the ad is ready. A call while not ready keeps the previous
        // placement and shows nothing, though the log below still runs.
        if (interstitialAd.isReady())   {

            _adPos = pos;
            interstitialAd.showAd(Cocos2dxHelper.getActivity());
        }
        Log.d("Interstitial ", " 显示广告");
    }
}
