/*
 * Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served here): a
 * provider's token, as GoogleAuthProvider and FacebookAuthProvider make it.
 */
package com.google.firebase.auth;

public class AuthCredential {
    private final String mProvider;
    private final String mToken;

    AuthCredential(String provider, String token) {
        mProvider = provider;
        mToken = token;
    }

    public String getProvider() {
        return mProvider;
    }

    String getToken() {
        return mToken;
    }
}
