/*
 * One click-listener class serves two controls of a video media view, chosen by mode. Mode 0 marks
 * playback as user-requested and starts it; any other mode toggles mute.
 */
package io.bidmachine.nativead.view;

import android.view.View;

public final class MediaViewClickListener implements View.OnClickListener {

    public final MediaViewVideo view;
    public final int mode;

    public MediaViewClickListener(MediaViewVideo view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MediaViewVideo videoView = this.view;
        switch (mode) {
            case 0:
                videoView.playClicked = true;
                videoView.startPlayback();
                return;
            default:
                // Mute toggling does nothing until the player is prepared. Volume is set to full
                // or to silent on both channels. The muted flag flips even when no media player
                // exists, and the mute button is then redrawn to match.
                if (videoView.isPlayerPrepared()) {
                    if (videoView.muted) {
                        if (videoView.mediaPlayer != null) {
                            videoView.mediaPlayer.setVolume(1.0F, 1.0F);
                        }
                        videoView.muted = false;
                    } else {
                        if (videoView.mediaPlayer != null) {
                            videoView.mediaPlayer.setVolume(0.0F, 0.0F);
                        }
                        videoView.muted = true;
                    }
                    videoView.updateMuteButton();
                }
        }
    }
}
