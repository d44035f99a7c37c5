/*
 * Stand-in for AppLovin's com.applovin.sdk.AppLovinSdk (MAX), which no registry serves: the members
 * the app calls. initialize logs its SDK key and ad units and answers on the main thread that the
 * SDK is ready, for a user in the device's country; the mediation debugger logs the SDK state.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static AppLovinSdk instance;

    private AppLovinSdkInitializationConfiguration initializationConfiguration;
    private boolean initialized;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration() {
        @Override
        public String getCountryCode() {
            return java.util.Locale.getDefault().getCountry();
        }

        @Override
        public ConsentFlowUserGeography getConsentFlowUserGeography() {
            ConsentFlowUserGeography geography = settings.getTermsAndPrivacyPolicyFlowSettings().debugUserGeography;
            return geography != null ? geography : ConsentFlowUserGeography.OTHER;
        }
    };

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        initializationConfiguration = configuration;
        Log.i(TAG, "initialize with SDK key " + configuration.getSdkKey() + ", mediation provider "
                + configuration.getMediationProvider() + ", ad units " + configuration.getAdUnitIds());
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(this.configuration);
            }
        });
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }

    public void showMediationDebugger() {
        String state = "SDK initialized: " + initialized
                + "\nMediation provider: " + (initializationConfiguration == null ? "-" : initializationConfiguration.getMediationProvider())
                + "\nNetworks: test ads only";
        Log.i(TAG, "Mediation Debugger\n" + state);
    }
}
