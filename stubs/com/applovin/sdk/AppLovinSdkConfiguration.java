/*
 * Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration (MAX), which no registry
 * serves: the configuration handed to the initialization listener: the user's country and consent
 * geography.
 */
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    enum ConsentFlowUserGeography {
        UNKNOWN,
        GDPR,
        OTHER
    }

    String getCountryCode();

    ConsentFlowUserGeography getConsentFlowUserGeography();
}
