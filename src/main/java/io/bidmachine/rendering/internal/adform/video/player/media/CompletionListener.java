/*
 * Forwards MediaPlayer completion to the owning MediaPlayerVideoPlayer. onCompletion logs the
 * event, reports it to CreativeInfoManager with the MediaPlayer and a "media-player" tag, and then
 * calls handleCompletion, which invokes player.onCompleted.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.media.MediaPlayer;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayerVideoPlayer player;

    public CompletionListener(MediaPlayerVideoPlayer player) {
        this.player = player;
    }

    /**
     * Calling this directly skips the logging and reporting done in onCompletion; mp is not used.
     */
    public void handleCompletion(MediaPlayer mp) {
        player.onCompleted();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.d("BidMachine|SafeDK: Execution> Lio/bidmachine/rendering/internal/adform/video/player/media/a;->onCompletion(Landroid/media/MediaPlayer;)V");
        CreativeInfoManager.onVideoCompleted("io.bidmachine", mp, "media-player");
        handleCompletion(mp);
    }
}
