/*
 * Holds the scaling settings, AdSession and Handler that MeanBackgroundModule supplies, with no
 * further logic.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.os.Handler;

import java.util.Objects;

import io.bidmachine.rendering.internal.AdSession;

public final class MeanBackgroundRunner {

    public final BitmapScalingConfig settings;
    public final AdSession renderer;
    public final Handler handler;

    public MeanBackgroundRunner(BitmapScalingConfig settings, AdSession renderer, Handler handler) {
        // Only renderer is null-checked; settings and handler are kept as given.
        Objects.requireNonNull(renderer);
        this.settings = settings;
        this.renderer = renderer;
        this.handler = handler;
    }

}
