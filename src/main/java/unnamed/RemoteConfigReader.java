/*
 * Looks up a remote configuration value by key across several optional providers and returns
 * defaultValue when none yields a non-empty string. A provider is consulted only if its class is
 * found at run time, and Firebase and Umeng also need their plugin flag turned on. The local
 * config mode names the provider tried first. Depending on the mode, a provider that is
 * unavailable or returns nothing either ends the lookup with the default or falls through to the
 * next case.
 */
package unnamed;

import com.ixtafen.lib.core.config.SdkLocalConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yifants.sdk.SDKAgent;

public abstract class RemoteConfigReader {
    public static String getConfigValue(String key, String defaultValue) {
        SdkLocalConfig config = SdkConfigHolder.sdkLocalConfig;
        // SdkConfigHolder.sdkLocalConfig is dereferenced immediately, so it must be set before the
        // first call.
        String configMode = config.getConfigMode();
        // A null config mode is treated as an unknown mode.
        switch (configMode == null ? "" : configMode) {
            case "qixun":
                if (ClassChecker.isClassAvailable("com.yifants.sdk.SDKAgent")) {
                    String onlineParam = SDKAgent.getOnlineParam(key);
                    if (onlineParam != null && !onlineParam.isEmpty()) {
                        return onlineParam;
                    }
                    // In qixun mode, if the SDK is present but returns nothing, control stops here
                    // and the default is returned without trying other providers.
                    break;
                }
                // without the SDK the lookup continues with the next provider
            case "huawei":
                if (ClassChecker.isClassAvailable("com.huawei.agconnect.remoteconfig.AGConnectConfig")) {
                    String huaweiValue = HuaweiRemoteConfig.getValue(key);
                    if (huaweiValue != null && !huaweiValue.isEmpty()) {
                        return huaweiValue;
                    }
                    // Huawei behaves the same way; if its class is missing, control falls into the
                    // default chain.
                    break;
                }
            // Unknown modes and fall-throughs try Firebase, Umeng, SDKAgent,
            // then Huawei, in that order.
            default: {
                boolean firebasePresent = ClassChecker.isClassAvailable("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                String huaweiValue = null;
                String firebaseValue;
                // Firebase is consulted only when both the class and the plugin flag are present;
                // if either is missing, the chain moves straight to Umeng.
                if (firebasePresent && config.getPluginConfig().firebase) {
                    firebaseValue = FirebaseRemoteConfig.getInstance().getString(key);
                } else {
                    firebaseValue = null;
                }

                if (firebaseValue != null && !firebaseValue.isEmpty()) {
                    return firebaseValue;
                }

                String umengValue;
                if (ClassChecker.isClassAvailable("com.umeng.cconfig.RemoteConfigSettings") && config.getPluginConfig().umeng) {
                    umengValue = UmengRemoteConfig.getValue(key);
                } else {
                    umengValue = null;
                }

                if (umengValue != null && !umengValue.isEmpty()) {
                    return umengValue;
                }

                String onlineParam;
                if (ClassChecker.isClassAvailable("com.yifants.sdk.SDKAgent")) {
                    onlineParam = SDKAgent.getOnlineParam(key);
                } else {
                    onlineParam = null;
                }

                if (onlineParam != null && !onlineParam.isEmpty()) {
                    return onlineParam;
                }

                if (ClassChecker.isClassAvailable("com.huawei.agconnect.remoteconfig.AGConnectConfig")) {
                    huaweiValue = HuaweiRemoteConfig.getValue(key);
                }

                if (huaweiValue != null && !huaweiValue.isEmpty()) {
                    return huaweiValue;
                }
                break;
            }
            // Case labels placed after default still match their own strings; default catches only
            // modes not listed.
            case "firebase":
                if (ClassChecker.isClassAvailable("com.google.firebase.remoteconfig.FirebaseRemoteConfig") && config.getPluginConfig().firebase) {
                    String firebaseValue = FirebaseRemoteConfig.getInstance().getString(key);
                    // An empty Firebase string breaks to the final default return. A missing class
                    // or disabled flag returns the default directly, which gives the same result.
                    if (firebaseValue.isEmpty()) {
                        break;
                    }

                    return firebaseValue;
                }
                return defaultValue;
            case "umeng":
                if (ClassChecker.isClassAvailable("com.umeng.cconfig.RemoteConfigSettings") && config.getPluginConfig().umeng) {
                    String umengValue = UmengRemoteConfig.getValue(key);
                    if (umengValue != null && !umengValue.isEmpty()) {
                        return umengValue;
                    }
                    break;
                }
                // Umeng mode never falls back to other providers.
                return defaultValue;
        }

        return defaultValue;
    }
}
