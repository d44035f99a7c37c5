/*
 * Stand-in for Play Games services v1's PlayersClient (play-services-games is not served here): the
 * current player is this device's test player.
 */
package com.google.android.gms.games;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {
    public Task<Player> getCurrentPlayer() {
        return Tasks.forResult(new Player("Test Player",
                Uri.parse("content://com.google.android.gms.games.background/images/test_player")));
    }
}
