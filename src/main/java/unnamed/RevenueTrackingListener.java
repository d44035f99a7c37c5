package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdListener;
import com.ixtafen.sdkx.AdRevenue;
import com.ixtafen.sdkx.WrapAdListener;

/**
 * Sums the ads' revenue in the ads preferences under key; once the sum reaches threshold it sends
 * eventName to Firebase with the sum as value (USD) and starts again from 0.
 */
public final class RevenueTrackingListener extends WrapAdListener {
    public final Activity activity;
    public final FirebaseAnalytics firebaseAnalytics;
    public final String key;
    public final String eventName;
    public final float threshold;

    public RevenueTrackingListener(AdListener listener, Activity activity, FirebaseAnalytics firebaseAnalytics, String key, String eventName, float threshold) {
        super(listener);
        this.activity = activity;
        this.firebaseAnalytics = firebaseAnalytics;
        this.key = key;
        this.eventName = eventName;
        this.threshold = threshold;
    }

    @Override
    public void onAdRevenue(Ad ad) {
        super.onAdRevenue(ad);
        AdRevenue revenue = ad.getRevenue();
        if (revenue == null || revenue.getValue() <= 0.0d) {
            return;
        }
        SharedPreferences preferences = SdkCore.adsPreferences(activity);
        float total = preferences.getFloat(key, 0.0f) + (float) revenue.getValue();
        if (total >= threshold) {
            Bundle bundle = new Bundle();
            bundle.putDouble("value", total);
            bundle.putString("currency", "USD");
            firebaseAnalytics.logEvent(eventName, bundle);
            SdkCore.logInfo(eventName + " value:" + total);
            total = 0.0f;
        }
        preferences.edit().putFloat(key, total).apply();
    }
}
