/*
 * Stand-in for AppLovin's com.applovin.mediation.MaxAdRequestListener (MAX): told when a request
 * for the ad unit starts.
 */
package com.applovin.mediation;

public interface MaxAdRequestListener {
    void onAdRequestStarted(String adUnitId);
}
