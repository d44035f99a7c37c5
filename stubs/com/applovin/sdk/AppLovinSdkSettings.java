/*
 * Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkSettings (MAX), which no registry serves: the
 * settings the app sets before it initializes; they are kept and logged.
 */
package com.applovin.sdk;

import android.net.Uri;
import android.util.Log;

public class AppLovinSdkSettings {
    private static final String TAG = "AppLovinSdk";
    private final TermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings = new TermsAndPrivacyPolicyFlowSettings();

    public static class TermsAndPrivacyPolicyFlowSettings {
        private boolean enabled;
        private Uri privacyPolicyUri;
        private Uri termsOfServiceUri;
        AppLovinSdkConfiguration.ConsentFlowUserGeography debugUserGeography;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public Uri getPrivacyPolicyUri() {
            return privacyPolicyUri;
        }

        public void setPrivacyPolicyUri(Uri uri) {
            privacyPolicyUri = uri;
        }

        public Uri getTermsOfServiceUri() {
            return termsOfServiceUri;
        }

        public void setTermsOfServiceUri(Uri uri) {
            termsOfServiceUri = uri;
        }

        public void setDebugUserGeography(AppLovinSdkConfiguration.ConsentFlowUserGeography geography) {
            debugUserGeography = geography;
        }
    }

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsAndPrivacyPolicyFlowSettings;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        Log.i(TAG, "creative debugger " + enabled);
    }

    public void setVerboseLogging(boolean enabled) {
        Log.i(TAG, "verbose logging " + enabled);
    }

    public void setExtraParameter(String key, String value) {
        Log.i(TAG, "extra parameter " + key + "=" + value);
    }
}
