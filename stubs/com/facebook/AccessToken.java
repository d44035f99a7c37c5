/*
 * Stand-in for the Facebook SDK's AccessToken (Facebook Login is not used from a registry here: its
 * POM names the SDK's core as a jar, and the SDK calls Facebook's servers when it starts).
 */
package com.facebook;

public class AccessToken {
    private final String mToken;

    public AccessToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
