/*
 * Runs on the UI thread and passes current, total and factor unchanged to setProgress on a
 * Progressable target. The target must implement Progressable or the cast fails, and nothing is
 * computed or clamped here.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Progressable;

public final class ProgressDispatch implements io.bidmachine.rendering.internal.UiTask {
    public final Object target;
    public final long current;
    public final long total;
    public final float factor;

    public ProgressDispatch(Object target, long current, long total, float factor) {
        this.target = target;
        this.current = current;
        this.total = total;
        this.factor = factor;
    }

    @Override
    public final void run() {
        Progressable progress = (Progressable) target;
        long total = this.total;
        float factor = this.factor;
        progress.setProgress(current, total, factor);
    }
}
