/*
 * Part of the stand-in for AppLovin MAX, which no registry serves: the plain test ad that every
 * load of the stand-in serves.
 */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

class TestMaxAd implements MaxAd {
    static final String NETWORK_NAME = "AppLovin Test";
    static final double REVENUE = 0.005;

    private final String adUnitId;
    private final MaxAdFormat format;

    TestMaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return NETWORK_NAME;
    }

    /**
     * MAX gives the placement passed to showAd; the app shows without one.
     */
    @Override
    public String getPlacement() {
        return null;
    }

    /**
     * The test network has no placement of its own.
     */
    @Override
    public String getNetworkPlacement() {
        return "";
    }

    @Override
    public double getRevenue() {
        return REVENUE;
    }
}
