/*
 * Implements VideoPlayerBase over one android MediaPlayer whose picture is shown through a
 * MediaTextureView. The constructor wires prepared, error, seek-complete and completion listener
 * objects that call back into this player, and gives the same MediaPlayer to the texture view so
 * it can be attached to a surface. pause, resume and setVolume act on MediaPlayer first and then
 * notify. The expected order is setDataSource, then prepareAsync, then playback once onPrepared
 * arrives. release stops progress updates, unlinks the surface and releases the MediaPlayer, and
 * the object cannot be reused after that.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import com.safedk.android.internal.partials.BidMachineVideoBridge;

import io.bidmachine.media3.exoplayer.drm.j;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayerBase;
import io.bidmachine.rendering.internal.controller.ProgressTask;
import io.bidmachine.rendering.utils.taskmanager.MainHandler;
import io.bidmachine.util.Cancelable;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaPlayerVideoPlayer extends VideoPlayerBase {

    public final Context context;
    public final MediaPlayer mediaPlayer;
    public final MediaTextureView textureView;

    /**
     * Last value passed to setVolume, starting at full volume 1; getVolume returns this field
     * rather than reading MediaPlayer.
     */
    public float volume = 1f;

    public MediaPlayerVideoPlayer(Context context) {

        // Only the application context is kept for data-source loading, while the texture view
        // below is built with the context as passed in.
        this.context = context.getApplicationContext();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(false);
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnErrorListener(new ErrorListener(this));
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));

        textureView = new MediaTextureView(context);
        textureView.setListener(new j(this, 20));
        textureView.setMediaPlayer(mediaPlayer);
    }

    @Override
    public View getView() {
        return textureView;
    }

    @Override
    public void setDataSource(Uri uri) throws IOException {
        // reset returns MediaPlayer to the Idle state that setDataSource requires, so a player
        // that already had a source can take a new one.
        mediaPlayer.reset();
        BidMachineVideoBridge.MediaPlayerSetDataSource(mediaPlayer, context, uri);
    }

    @Override
    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public long getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(long position) {
        // MediaPlayer.seekTo takes int milliseconds, so position must fit in an int.
        mediaPlayer.seekTo((int) position);
    }

    @Override
    public void pause() {
        // pausePlayer and startPlayer only touch MediaPlayer; pause and resume add the listener
        // notification after the player call.
        pausePlayer();
        notifyPaused();
    }

    @Override
    public void pausePlayer() {
        BidMachineVideoBridge.MediaPlayerPause(mediaPlayer);
    }

    @Override
    public void resume() {
        startPlayer();
        notifyResumed();
    }

    @Override
    public void startPlayer() {
        BidMachineVideoBridge.MediaPlayerStart(mediaPlayer);
    }

    @Override
    public void stopPlayer() {
        BidMachineVideoBridge.MediaPlayerStop(mediaPlayer);
    }

    @Override
    public void setVolume(float volume) {
        // The field, the MediaPlayer gain and the notification are updated in that order;
        // applyVolume alone changes the gain without storing or notifying.
        this.volume = volume;
        applyVolume(volume);
        notifyVolumeChanged(volume);
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void applyVolume(float volume) {
        // The same gain is applied to the left and right channels.
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void release() {
        // Cleared first so ErrorListener drops errors raised before readiness once teardown
        // starts.
        host = null;

        // Stop the progress updates
        ProgressTask task = progressTask;
        ((AtomicBoolean) task.running).set(false);
        // Cancel is tried only when the task is Cancelable, and any Throwable is ignored so
        // teardown continues.
        try {
            if ((Object) task instanceof Cancelable) {
                ((Cancelable) (Object) task).cancel(true);
            }
        } catch (Throwable ignored) {
        }
        // Removes any run of the task still queued on the main-thread handler.
        MainHandler.handler.removeCallbacks(task);

        // Detach the surface from the texture view
        try {
            // The surface is detached from the player the view holds before that Surface is
            // released below.
            MediaPlayer attachedPlayer = textureView.mediaPlayer;
            if (attachedPlayer != null) {
                BidMachineVideoBridge.MediaPlayerSetSurface(attachedPlayer, null);
            }
        } catch (Throwable ignored) {
        }
        Surface surface = textureView.surface;
        if (surface != null) {
            surface.release();
        }
        // With these fields and the SurfaceTexture listener cleared, SurfaceListener can no longer
        // attach a new surface to this player.
        textureView.surface = null;
        textureView.mediaPlayer = null;
        textureView.textureView.setSurfaceTextureListener(null);

        // reset then release; after this, no MediaPlayer call in this class may be used.
        mediaPlayer.reset();
        BidMachineVideoBridge.MediaPlayerRelease(mediaPlayer);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }
}
