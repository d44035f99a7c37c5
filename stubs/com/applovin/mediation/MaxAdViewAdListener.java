/*
 * Stand-in for AppLovin's com.applovin.mediation.MaxAdViewAdListener (MAX), which no registry
 * serves.
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
