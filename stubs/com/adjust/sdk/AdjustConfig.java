/*
 * Stand-in for the Adjust SDK's com.adjust.sdk.AdjustConfig (v5), which no registry serves: the
 * settings the app starts Adjust with.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;
    String defaultTracker;
    String fbAppId;
    OnAttributionChangedListener onAttributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setDefaultTracker(String defaultTracker) {
        this.defaultTracker = defaultTracker;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    @Override
    public String toString() {
        return "app token " + appToken + ", environment " + environment + ", log level " + logLevel
                + ", default tracker " + defaultTracker + ", fb app id " + fbAppId;
    }
}
