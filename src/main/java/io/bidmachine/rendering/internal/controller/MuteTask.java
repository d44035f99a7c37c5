/*
 * Runs on the UI thread and calls mute or unmute on a Mutable, passing parameter through
 * unchanged; the target must implement Mutable or the cast fails.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Mutable;

/**
 * Mutes (kind 0) or unmutes (other kinds) the target.
 */
public final class MuteTask implements io.bidmachine.rendering.internal.UiTask {
    public final int kind;
    public final Object target;
    public final Integer parameter;

    public MuteTask(Object target, Integer parameter, int kind) {
        this.kind = kind;
        this.target = target;
        this.parameter = parameter;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Integer parameter = this.parameter;
        Object target = this.target;
        // Any nonzero kind unmutes, so only kind 0 mutes.
        if (kind != 0) {
            Mutable mutable = (Mutable) target;
            mutable.unmute(parameter);
        } else {
            Mutable mutable = (Mutable) target;
            mutable.mute(parameter);
        }
    }
}
