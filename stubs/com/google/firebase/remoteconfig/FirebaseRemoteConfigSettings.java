/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config is not
 * served here). The stand-in never fetches, so the minimum fetch interval has nothing to govern.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
