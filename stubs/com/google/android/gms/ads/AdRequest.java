/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (AdMob), which no registry
 * that the build reaches serves: a plain request, built by its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
