/*
 * Stand-in for AppLovin's com.applovin.mediation.MaxReward (MAX), which no registry serves: the
 * reward handed to onUserRewarded; the app reads none of it.
 */
package com.applovin.mediation;

public interface MaxReward {
}
