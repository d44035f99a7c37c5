/*
 * Runs on the UI thread, either once to show or hide an AdForm, or repeatedly to advance a
 * CountdownView's timer and redraw it. The countdown branch adds the elapsed realtime since
 * timer.lastTick while the view counts as visible and refreshes the drawn progress and remaining
 * seconds. It reposts itself every 16 ms until the elapsed time reaches the duration, and then
 * tells the view's listener once.
 */
package io.bidmachine.rendering.internal.controller;

import android.os.SystemClock;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.view.CountdownListener;
import io.bidmachine.rendering.internal.view.CountdownTimer;
import io.bidmachine.rendering.internal.view.CountdownView;
import io.bidmachine.rendering.utils.UiThreadExecutor;

/**
 * Kinds 0 and 1 hide and show an ad form element, other kinds advance a countdown view.
 */
public final class ProgressUpdater implements io.bidmachine.rendering.internal.UiTask {
    public final int kind;
    public final Object target;

    public ProgressUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((AdForm) target).setVisible(false);
                return;
            case 1:
                ((AdForm) target).setVisible(true);
                return;
            default: {
                CountdownView view = (CountdownView) target;
                CountdownTimer timer = view.timer;
                boolean visible;
                // A view that pauses when hidden and is not shown counts as invisible; every other
                // view counts as visible.
                if (view.pauseWhenHidden && !view.isShown()) {
                    visible = false;
                } else {
                    visible = true;
                }

                if (visible) {
                    if (timer.running) {
                        // Only a running timer advances, and elapsed is capped at duration so it
                        // never passes it.
                        long now = SystemClock.elapsedRealtime();
                        long delta = now - timer.lastTick;
                        timer.elapsed = Math.min(timer.duration, timer.elapsed + delta);
                        timer.lastTick = now;
                    }
                } else {
                    // While the view is hidden, lastTick moves to now, so the hidden time is not
                    // added on the next visible tick.
                    timer.lastTick = SystemClock.elapsedRealtime();
                }

                long duration = timer.duration;
                long elapsed = timer.elapsed;
                if (visible) {
                    // Example: a duration of 5000 ms and an elapsed time of 4200 ms give progress
                    // 84 and remaining seconds ceil(0.8) = 1.
                    float progress = elapsed * 100.0F / duration;
                    int remainingSeconds = (int) Math.ceil((duration - elapsed) / 1000.0);
                    if (progress >= 0.0F || progress <= 100.0F) {
                        view.progress = progress;
                    }

                    view.remainingSeconds = remainingSeconds;
                    view.postInvalidate();
                }

                if (timer.elapsed >= timer.duration) {
                    // compareAndSet lets only the first tick that reaches the end notify the
                    // listener. The loop stops here because nothing is reposted.
                    if (view.finished.compareAndSet(false, true)) {
                        CountdownListener listener = view.listener;
                        if (listener != null) {
                            listener.onFinished();
                        }
                    }
                } else {
                    // Hidden or stopped timers keep polling, so the countdown resumes once the
                    // view is shown or the timer runs.
                    UiThreadExecutor.postDelayed(this, 16L);
                }
                return;
            }
        }
    }
}
