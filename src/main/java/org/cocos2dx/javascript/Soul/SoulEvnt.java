/*
 * Static helpers that send game analytics to Umeng, Firebase Analytics and Adjust. init sets up
 * Umeng with the device's country code as the channel and must run before the Umeng event calls.
 * ad_revenue keeps a running daily ad revenue total in Cocos local storage and logs it to Firebase
 * once it passes a threshold. event_revenue forwards a revenue amount to Adjust, but only when the
 * install has campaign or referrer attribution.
 */
package org.cocos2dx.javascript.Soul;

import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Date;
import java.util.Locale;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLocalStorage;

public class SoulEvnt {
    public static void init() {
        String channel = "umeng";
        try {
            // If reading the country throws, "umeng" is kept as the channel; an empty country code
            // would still be used as it is.
            channel = Locale.getDefault().getCountry();
        } catch (Exception e) {
            Log.e("UMLog", "不支持获取国家");
        }
        Log.e("UMLog", "channel " + channel);
        // preInit runs before init; logging is turned off and process events are enabled
        // afterwards.
        UMConfigure.preInit(SDKWrapper.getInstance().getContext(), "YOUR_UMENG_APP_KEY", channel);
        UMConfigure.init(SDKWrapper.getInstance().getContext(), "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        UMConfigure.setProcessEvent(true);
    }

    public static void onEventObject(String id, String event) {
        // The same pair goes to both services, but Firebase uses id as the event name and event as
        // its "param" value.
        event_um(id, event);
        event_firebase(id, event);
        Log.e("UMLog", id + "    " + event);
    }

    public static void event_um(String id, String event) {
        MobclickAgent.onEvent(Cocos2dxHelper.getActivity(), id, event);

    }

    public static void event_adjust(String name) {
        AdjustEvent adjustEvents = new AdjustEvent(name);
        Adjust.trackEvent(adjustEvents);
        Bundle params = new Bundle();
        // The Adjust event name is also used as the Firebase event name, logged with no
        // parameters.
        FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext()).logEvent(name, params);
    }

    public static void event_firebase(String name, String id) {
        Bundle params = new Bundle();
        params.putString("param", id);
        FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext()).logEvent(name, params);
    }

    public static void event_firebase_map(String name, Bundle params) {
        FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext()).logEvent(name, params);
    }

    public static void ad_revenue(double revenue) {
        String oldRenv = Cocos2dxLocalStorage.getItem("SUC_AD_MICROS");
        String oldTime = Cocos2dxLocalStorage.getItem("SUC_AD_PLAY_TIME");
        // %tj formats the day of the year as three digits, so the stored total is dropped whenever
        // the stored day differs from today.
        String todayTime = String.format("%tj", new Date());

        if (oldTime != null) {
            if (!oldTime.equals(todayTime)) {
                oldRenv = null;
            }
        }

        Cocos2dxLocalStorage.setItem("SUC_AD_PLAY_TIME", todayTime);

        if (oldRenv != null) {
            // If no value is stored, or it is empty, the total starts from this revenue alone.
            if (!oldRenv.equals("")) {
                revenue = Double.parseDouble(oldRenv) + revenue;
            }
        }
        Cocos2dxLocalStorage.setItem("SUC_AD_MICROS", String.valueOf(revenue));

        // Example: 0.004 stored today plus 0.007 gives 0.011, which is logged as one event, and
        // the stored total resets to 0. With 0.003 instead, the sum 0.007 stays stored for later.
        if (revenue > 0.01) {
            Bundle bundle = new Bundle();
            bundle.putDouble("value", revenue);
            bundle.putString("currency", "USD");
            FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext()).logEvent("Total_Ads_Revenue_001", bundle);
            Cocos2dxLocalStorage.setItem("SUC_AD_MICROS", String.valueOf(0));
        }
    }

    public static void event_revenue(String id, double rev, String currency) {
        int  campaignLength = 0;
        int  referrerLength = 0;

        // The revenue event is sent only when the install's Adjust attribution has a non-empty
        // campaign or Facebook install referrer.
        if (Adjust.getAttribution().campaign != null) {
            campaignLength = Adjust.getAttribution().campaign.length();
        }
        if (Adjust.getAttribution().fbInstallReferrer != null) {
            referrerLength = Adjust.getAttribution().fbInstallReferrer.length();
        }

        if (campaignLength > 0 || referrerLength > 0) {
            AdjustEvent adjustEvents = new AdjustEvent("4pntqr");
            adjustEvents.setRevenue(rev,currency);
            // id is attached to the Adjust event as its order id.
            adjustEvents.setOrderId(id);
            Adjust.trackEvent(adjustEvents);
        }
    }
}
