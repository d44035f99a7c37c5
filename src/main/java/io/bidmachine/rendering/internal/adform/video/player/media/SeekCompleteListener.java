/*
 * Reports each finished MediaPlayer seek to the owning player along with the current position. The
 * position is null when reading it throws. This covers the 1 ms seek PreparedListener makes after
 * preparation.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    public final MediaPlayerVideoPlayer player;

    public SeekCompleteListener(MediaPlayerVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Long position = null;
        try {
            position = player.getPosition();
        } catch (Exception ignored) {
        }
        player.onSeekCompleted(position);
    }
}
