/*
 * Completion listener for a Cocos2dxVideoView. When the media player finishes, it passes
 * PlaybackState.PLAYBACK_COMPLETED to the view's static g method and then the constant 3 to its
 * static o method, in that order.
 */
package unnamed;

import android.media.MediaPlayer;

import org.cocos2dx.lib.Cocos2dxVideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Cocos2dxVideoView videoView;

    public VideoCompletionListener(final Cocos2dxVideoView videoView) {
        super();
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        final PlaybackState completed = PlaybackState.PLAYBACK_COMPLETED;
        final Cocos2dxVideoView videoView = this.videoView;
        Cocos2dxVideoView.g(videoView, completed);
        Cocos2dxVideoView.o(videoView, 3);
    }
}
