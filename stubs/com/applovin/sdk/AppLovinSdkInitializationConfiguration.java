/*
 * Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkInitializationConfiguration (MAX), which no
 * registry serves: the mediation provider the app initializes with (the SDK key is not checked).
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkInitializationConfiguration {
    private final String mediationProvider;

    private AppLovinSdkInitializationConfiguration(Builder builder) {
        mediationProvider = builder.mediationProvider;
    }

    public static Builder builder(String sdkKey, Context context) {
        return new Builder();
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public static class Builder {
        private String mediationProvider;

        public Builder setMediationProvider(String mediationProvider) {
            this.mediationProvider = mediationProvider;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(this);
        }
    }
}
