/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry
 * serves): one config with no fetched values, so every key reads as the empty string, as the
 * real one answers for a key it does not know.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public String getString(String key) {
        return "";
    }
}
