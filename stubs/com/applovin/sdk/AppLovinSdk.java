/*
 * Stand-in for AppLovin's com.applovin.sdk.AppLovinSdk (MAX), which no registry serves: the members
 * the app calls. initialize answers on the main thread that the SDK is ready; the mediation
 * debugger logs the SDK state.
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
        Log.i(TAG, "initialize with mediation provider " + configuration.getMediationProvider());
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration() {
                });
            }
        });
    }

    public void showMediationDebugger() {
        String state = "SDK initialized: " + initialized
                + "\nMediation provider: " + (initializationConfiguration == null ? "-" : initializationConfiguration.getMediationProvider())
                + "\nNetworks: test ads only";
        Log.i(TAG, "Mediation Debugger\n" + state);
    }
}
