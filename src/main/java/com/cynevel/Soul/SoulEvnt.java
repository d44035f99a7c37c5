/*
 * Forwards game analytics calls to several back ends: the tracker from SdkxKt.getSdkX() with
 * per-endpoint routing, Firebase Analytics and Adjust. Most methods are stateless static
 * pass-throughs. JSON parameter strings are flattened into maps of strings before going to the
 * SdkX tracker, while event_firebase passes its string along unparsed. Ad revenue is the
 * exception: it accumulates across calls in Cocos2dx local storage, resets on a new day, and is
 * logged to Firebase once the running total passes 0.01 USD.
 */
package com.cynevel.Soul;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEvent;
import com.ixtafen.sdkx.EventEndPoint;
import com.ixtafen.sdkx.SdkxKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLocalStorage;

import unnamed.JsonUtils2;
import unnamed.RevenueCallback;

public class SoulEvnt {
    public SoulEvnt() {
    }

    public static void init() {
    }

    public static void event_eas(String eventName, String eventValue) {
        Map param = transJsonStrToMap(eventValue);
        SdkxKt.getSdkX().trackEvent(EventEndPoint.YF, eventName, param);
    }

    /**
     * Returns an empty map for null or empty input; otherwise the text must be a JSON object, or
     * parsing throws. Each non-null member is stored through getAsString, which throws for nested
     * objects or arrays; for example {"a":1,"b":null} gives {a="1"}.
     */
    private static Map<String,Object> transJsonStrToMap(String jsonStr){
        Map<String,Object> objectMap = new HashMap<>();

        if (jsonStr!=null && jsonStr.length()>0){
            JsonObject object = JsonParser.parseString(jsonStr).getAsJsonObject();
            if (!object.isJsonNull()){

                for (String key : object.keySet()) {
                    JsonElement element = object.get(key);
                    if (!element.isJsonNull()){
                        objectMap.put(key,element.getAsString());
                    }

                }
            }
        }

        return objectMap;
    }

    /**
     * Unlike event_eas, this takes a map that is already built, and a null map becomes an empty
     * one.
     */
    public static void event_eas_java(String eventName, Map<String,Object> param) {
        if (param==null){
            param = new HashMap<>();
        }
        SdkxKt.getSdkX().trackEvent(EventEndPoint.YF, eventName, param);
    }

    public static void event_um(String eventName, String eventValue) {
        Map param = transJsonStrToMap(eventValue);
        SdkxKt.getSdkX().trackEvent(EventEndPoint.UMENG, eventName, param);
    }

    public static void event_firebase(String eventName, String eventParam) {
        // The whole parameter string goes to JsonUtils2.bundleOf under the key param without being
        // parsed.
        Bundle bundle = JsonUtils2.bundleOf("param",eventParam);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void event_firebase_map(String eventName, Bundle bundle) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void event_revenue(String title,double value, String currencyType) {
        RevenueCallback callback = new RevenueCallback(currencyType,value,title);
        // Adjust.getAttribution hands the attribution to the callback, which is built from the
        // currency, value and title.
        Adjust.getAttribution(callback);
    }

    public static void ad_revenue(double revenue) {
        // %tj gives the day of the year (001 to 366), so the stored total is dropped whenever the
        // saved day differs; the same day a year later matches.
        String currentDate = String.format("%tj", new Date());
        String time = Cocos2dxLocalStorage.getItem("SUC_AD_PLAY_TIME");

        String save = Cocos2dxLocalStorage.getItem("SUC_AD_MICROS");
        // When no day has been saved yet (time is null), any stored total is kept.
        if (time != null && !time.equals(currentDate)) {
            save = null;
        }

        // 记录当前日期
        Cocos2dxLocalStorage.setItem("SUC_AD_PLAY_TIME", currentDate);

        if (save != null && !save.equals("")) {
            revenue += Double.parseDouble(save);
        }

        // 阈值 0.01刀
        Cocos2dxLocalStorage.setItem("SUC_AD_MICROS", String.valueOf(revenue));

        // Example: a stored 0.004 plus 0.007 gives 0.011, which is logged and reset to 0, while
        // 0.004 plus 0.005 gives 0.009, which is only saved.
        if (revenue > 0.01) {
            Bundle bundle = new Bundle();
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
            firebaseAnalytics.logEvent("Total_Ads_Revenue_001", bundle);
            // Resetting to 0 after logging starts the next batch; without it, the same revenue
            // would be logged again on the next call.
            Cocos2dxLocalStorage.setItem("SUC_AD_MICROS", "0");
        }
    }

    public static void trackRevenueAttribution(double revenue, String currency, String orderId, AdjustAttribution attribution) {
        applyRevenueAttribution(revenue, currency, orderId, attribution);
    }

    /**
     * Sends a fixed-token Adjust revenue event only when the attribution has a non-empty campaign
     * or Facebook install referrer; otherwise nothing is tracked.
     */
    private static void applyRevenueAttribution(double revenue, String currency, String orderId, AdjustAttribution attribution) {
        int campaignLength = 0;
        int referrerLength = 0;

        if (attribution.campaign != null) {
            campaignLength = attribution.campaign.length();
        }
        if (attribution.fbInstallReferrer != null) {
            referrerLength = attribution.fbInstallReferrer.length();
        }
        if (campaignLength > 0 || referrerLength > 0) {
            AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
            event.setRevenue(revenue, currency);
            event.setOrderId(orderId);
            Adjust.trackEvent(event);
        }
    }

    public static void event_adjust(String eventName) {
        // Passes null as the parameter map, whereas the other SdkX calls in this class always pass
        // a map.
        SdkxKt.getSdkX().trackEvent(EventEndPoint.ADJUST,eventName,null);
    }

    public static void FirebaseSetUserProperty(String key,String value){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
        firebaseAnalytics.setUserProperty(key, value);
    }

    public static void YFSetUserProperty(String key,Object value){
        SdkxKt.getSdkX().setUserProperty(EventEndPoint.YF,key,value);
    }

    /**
     * The event goes to YF first and then to Firebase; if parsing throws in event_eas, the
     * Firebase event is not sent.
     */
    public static void onEventObject(String eventName, String eventParam) {
        event_eas(eventName,eventParam);
        event_firebase(eventName,eventParam);
    }
}
