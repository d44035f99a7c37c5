/*
 * MediaPlayer error listener that handles nothing: returning false reports the error unhandled, so
 * the player then calls its completion listener if one is set.
 */
package unnamed;

import android.media.MediaPlayer;

public final class NoOpMediaErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(final MediaPlayer player, final int what, final int extra) {
        return false;
    }
}
