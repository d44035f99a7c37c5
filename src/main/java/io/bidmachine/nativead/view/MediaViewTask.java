/*
 * A runnable that performs one action on a video media view, chosen by mode, so one class can be
 * posted to handlers or timers. Mode 0 handles playback completion, 1 stops playback, 2 is a
 * progress tick, and any other mode starts playback.
 */
package io.bidmachine.nativead.view;

import io.bidmachine.core.BidMachineLog;
import io.bidmachine.iab.vast.VastEvent;
import io.bidmachine.iab.vast.VastTracker;
import io.bidmachine.nativead.NativeMediaData;
import io.bidmachine.nativead.NativeVideoData;

public final class MediaViewTask implements Runnable {

    public final MediaViewVideo view;
    public final int mode;

    public MediaViewTask(MediaViewVideo view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        int mode = this.mode;
        MediaViewVideo view = this.view;
        switch (mode) {
            case 0:
                // Completion first resets playback state: the user play request is cleared,
                // playback is stopped, the state is set to 1, the progress timer is cancelled and
                // dropped, and the view is flagged completed and not playing. COMPLETE is tracked
                // only when both the media data and its tracker exist. Any exception is logged
                // rather than thrown.
                try {
                    view.playClicked = false;
                    view.stopPlayback();
                    view.setState(1);
                    if (view.progressTimer != null) {
                        view.progressTimer.cancel();
                    }
                    view.progressTimer = null;
                    view.completed = true;
                    view.playing = false;
                    NativeMediaData nativeMediaData = view.nativeMediaData;
                    if (nativeMediaData != null) {
                        VastTracker tracker = ((NativeVideoData) nativeMediaData).vastTracker;
                        if (tracker != null) {
                            tracker.trackEvent(VastEvent.COMPLETE);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    BidMachineLog.i(e);
                    return;
                }
            case 1:
                view.stopPlayback();
                return;
            case 2:
                // Progress is updated on every tick. If a stop was requested since the last tick,
                // the timer is cancelled and cleared, which ends ticks from that timer.
                view.updateProgress();
                if (view.progressStopRequested && view.progressTimer != null) {
                    view.progressTimer.cancel();
                    view.progressTimer = null;
                    return;
                }
                return;
            default:
                view.startPlayback();
        }
    }
}
