/*
 * Turns a MediaPlayer error into a PlayerError with code 2, whose message carries the what and
 * extra values, and routes it by the player's state. Once the player is ready, the error goes
 * through player.reportError. Before that, it goes straight to the host's listener, but only while
 * the player is not released and still has a host.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.media.MediaPlayer;

import io.bidmachine.ads.networks.gam_dynamic.PlayerError;
import io.bidmachine.rendering.internal.adform.video.VideoPlayerHost;

import unnamed.ConcatHelper;

public final class ErrorListener implements MediaPlayer.OnErrorListener {

    public final MediaPlayerVideoPlayer player;

    public ErrorListener(MediaPlayerVideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        PlayerError error = new PlayerError(
                ConcatHelper.concat("MediaPlayer - onError (what - ", what, ", extra - ", extra, ")"),
                2
        );
        if (player.ready) {
            player.reportError(error);
        } else {
            // release clears host before tearing down, so an error raised before readiness during
            // or after release reaches no listener.
            if (!player.released.get()) {
                final VideoPlayerHost playerHost = player.host;
                if (playerHost != null) {
                    playerHost.listener.onError(error);
                }
            }
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
