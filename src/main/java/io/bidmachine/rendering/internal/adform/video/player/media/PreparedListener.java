/*
 * Handles the end of MediaPlayer preparation by seeking to 1 ms and then telling the owning player
 * it is prepared.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final MediaPlayerVideoPlayer player;

    public PreparedListener(MediaPlayerVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Move to the first frame before reporting readiness
        mp.seekTo(1);
        // seekTo is asynchronous, so onPrepared runs before SeekCompleteListener reports that
        // seek.
        player.onPrepared();
    }
}
