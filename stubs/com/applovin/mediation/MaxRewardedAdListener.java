/*
 * Stand-in for AppLovin's com.applovin.mediation.MaxRewardedAdListener (MAX), which no registry
 * serves.
 */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
