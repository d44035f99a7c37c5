/*
 * Stand-in for Play Games services v1's LeaderboardsClient (play-services-games is not served here):
 * a submitted score is accepted for the test player and logged.
 */
package com.google.android.gms.games;

import android.util.Log;

public class LeaderboardsClient {
    public void submitScore(String leaderboardId, long score) {
        Log.i("Games", "submitScore: " + score + " to leaderboard " + leaderboardId);
    }
}
