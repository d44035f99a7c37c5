/*
 * Stand-in for AppLovin's com.applovin.mediation.MaxAd (MAX), which no registry serves: the ad
 * that the listeners get.
 */
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getPlacement();

    double getRevenue();

    String getNetworkPlacement();
}
