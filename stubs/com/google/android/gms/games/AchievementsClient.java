/*
 * Stand-in for Play Games services v1's AchievementsClient (play-services-games is not served here).
 */
package com.google.android.gms.games;

public class AchievementsClient {
}
