/*
 * Links a MediaTextureView's SurfaceTexture to MediaPlayer output. When a texture becomes
 * available, it wraps the texture in a Surface, sets that Surface on the view's MediaPlayer if one
 * is attached, and stores it on the view so MediaPlayerVideoPlayer.release can detach and free it.
 * When the texture is destroyed during playback, it reports a PlayerError with code 2 to the
 * player reached through the view's listener. Size changes and frame updates are ignored.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.safedk.android.internal.partials.BidMachineVideoBridge;

import io.bidmachine.ads.networks.gam_dynamic.PlayerError;
import io.bidmachine.media3.exoplayer.drm.j;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {

    public final MediaTextureView textureView;

    public SurfaceListener(MediaTextureView textureView) {
        this.textureView = textureView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        Surface surface = new Surface(texture);
        try {
            MediaPlayer mediaPlayer = textureView.mediaPlayer;
            if (mediaPlayer != null) {
                BidMachineVideoBridge.MediaPlayerSetSurface(mediaPlayer, surface);
            }
        } catch (Throwable ignored) {
        }
        // Stored even when no player is attached or setting it fails, so release still frees the
        // Surface.
        textureView.surface = surface;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        final PlayerListener listener = textureView.getListener();
        if (listener != null) {
            MediaPlayerVideoPlayer player = (MediaPlayerVideoPlayer) ((j) listener).c;
            boolean playing = false;
            try {
                playing = player.mediaPlayer.isPlaying();
            } catch (Exception ignored) {
            }
            // Only destruction during active playback is reported; when the player is paused,
            // stopped or isPlaying throws, nothing is sent.
            if (playing) {
                player.reportError(new PlayerError("Surface Destroyed", 2));
            }
        }
        // Returning false means TextureView does not release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
