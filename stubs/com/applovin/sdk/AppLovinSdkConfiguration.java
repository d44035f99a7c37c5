/*
 * Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration (MAX), which no registry
 * serves: the configuration handed to the initialization listener; the app reads none of it.
 */
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
