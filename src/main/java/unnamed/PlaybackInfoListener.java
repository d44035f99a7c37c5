/*
 * A MediaPlayer info listener that reacts only to info code 3, MEDIA_INFO_VIDEO_RENDERING_START.
 * On that code it submits a PlayerControlTask for its image slot to the owning CardAdapter. The
 * kind chosen at construction decides whether the task gets mode 0 or mode 1.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackInfoListener implements MediaPlayer.OnInfoListener {
    /**
     * A value of 0 submits tasks with mode 0. Any other value falls to the default branch and
     * submits mode 1.
     */
    public final int kind;
    public final CardAdapter owner;
    public final ImageSlot callback;

    public PlaybackInfoListener(CardAdapter cardAdapter, ImageSlot imageSlot, int i) {
        this.kind = i;
        this.owner = cardAdapter;
        this.callback = imageSlot;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.kind) {
            case 0:
                CardAdapter cardAdapter = this.owner;
                ImageSlot imageSlot = this.callback;
                if (what == 3) {
                    cardAdapter.submit(new PlayerControlTask(imageSlot, 0));
                    break;
                }
                break;
            default:
                CardAdapter cardAdapter2 = this.owner;
                ImageSlot imageSlot2 = this.callback;
                if (what == 3) {
                    cardAdapter2.submit(new PlayerControlTask(imageSlot2, 1));
                    break;
                }
                break;
        }
        // Returns true for every info code, including ignored ones, which tells MediaPlayer the
        // event was handled.
        return true;
    }
}
