/*
 * Stand-in for AppLovin's com.applovin.mediation.MaxAdRevenueListener (MAX), which no registry
 * serves.
 */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
