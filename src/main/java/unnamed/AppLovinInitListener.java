package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * AppLovin's start callback (InitHandler's AppLovin case): hands the consent state on to Adjust,
 * stores whether ads may be personal, marks AppLovin started, runs the task waiting for that, and
 * broadcasts APPLOVIN_INITIALIZED within the app. While the terms are pending (flag) the start
 * mark task runs first.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final boolean flag;
    public final Function0 startTask;
    public final Application context;

    public AppLovinInitListener(boolean flag, Function0 startTask, Application context) {
        this.flag = flag;
        this.startTask = startTask;
        this.context = context;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {
        // The flag makes the start task run before any consent handling.
        if (flag) {
            startTask.invoke();
        }
        boolean inGdprRegion = sdkConfiguration.getConsentFlowUserGeography() == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing consent string reads as empty and takes the fallback branch.
        String consents = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        boolean personalizationConsent;
        // At least seven characters are needed because index 6 is read.
        if (consents.length() > 6) {
            // TCF purposes 3 and 4 allow personalised ads, purposes 1 and 7 allow ad user data
            personalizationConsent = consents.charAt(2) == '1' && consents.charAt(3) == '1';
            boolean adUserDataConsent = consents.charAt(0) == '1' && consents.charAt(6) == '1';
            AdjustThirdPartySharing sharing = new AdjustThirdPartySharing(null);
            sharing.addGranularOption("google_dma", "eea", inGdprRegion ? "1" : "0");
            sharing.addGranularOption("google_dma", "ad_personalization", personalizationConsent ? "1" : "0");
            sharing.addGranularOption("google_dma", "ad_user_data", adUserDataConsent ? "1" : "0");
            Adjust.trackThirdPartySharing(sharing);
        } else {
            // Without a usable consent string, only non-GDPR users send a sharing record, with
            // both consents granted; GDPR users send nothing here.
            if (!inGdprRegion) {
                AdjustThirdPartySharing sharing = new AdjustThirdPartySharing(null);
                sharing.addGranularOption("google_dma", "eea", "0");
                sharing.addGranularOption("google_dma", "ad_personalization", "1");
                sharing.addGranularOption("google_dma", "ad_user_data", "1");
                Adjust.trackThirdPartySharing(sharing);
            }
            // Stored personalisation defaults to true whenever the consent string is too short.
            personalizationConsent = true;
        }
        SharedPreferences preferences = SdkCore.adsPreferences(context);
        // Written only once; later consent changes never overwrite an existing value.
        if (!preferences.contains("sdkx_ad_personal")) {
            preferences.edit().putBoolean("sdkx_ad_personal", personalizationConsent).apply();
        }
        // The flag is set before the pending callback runs. Clearing the callback afterwards keeps
        // it from running again on a later init.
        AppLovinInitState.initialized = true;
        Function0 pendingCallback = AppLovinInitState.pendingCallback;
        if (pendingCallback != null) {
            pendingCallback.invoke();
        }
        AppLovinInitState.pendingCallback = null;
        Intent intent = new Intent("APPLOVIN_INITIALIZED");
        // setPackage limits the broadcast to this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        SdkCore.logInfo("AppLovinSdk inited");
    }
}
