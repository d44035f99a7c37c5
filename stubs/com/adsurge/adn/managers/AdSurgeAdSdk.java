/*
 * Stand-in for the AdSurge ad network SDK's com.adsurge.adn.managers.AdSurgeAdSdk, which no
 * registry serves: it logs each ad event the app uploads.
 */
package com.adsurge.adn.managers;

import android.util.Log;

import java.util.Map;

public class AdSurgeAdSdk {
    private static final AdSurgeAdSdk instance = new AdSurgeAdSdk();

    public static AdSurgeAdSdk getInstance() {
        return instance;
    }

    public void uploadInformation(Map<String, ?> information) {
        Log.i("AdSurgeAdSdk", "upload " + information);
    }
}
