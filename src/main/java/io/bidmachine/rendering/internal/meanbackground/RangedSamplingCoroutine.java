/*
 * Suspendable two-argument task that asks an AdaptiveRenderer to render sampled pixels within a
 * step range read from a list. It captures settings, bounds, pixels and a flag, and runs its body
 * directly without suspending. SamplingCoroutine performs the same call without a range.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Rect;

import java.util.ArrayList;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderer;

import unnamed.AbstractRequestEncoder;
import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.FoldOperation;
import unnamed.IntRange;
import unnamed.SuspendLambdaBase2;
import unnamed.Unit;

public final class RangedSamplingCoroutine extends SuspendLambdaBase2 implements FoldOperation {
    public final AdaptiveRenderer adaptiveRenderer;
    public final RenderConfig settings;
    public final Rect bounds;
    public final int[] pixels;
    public final boolean enabled;
    public final ArrayList samplingRange;

    public RangedSamplingCoroutine(AdaptiveRenderer adaptiveRenderer, RenderConfig settings, Rect bounds, int[] pixels,
            boolean enabled, ArrayList samplingRange, Continuation2 continuation) {
        super(2, continuation);
        this.adaptiveRenderer = adaptiveRenderer;
        this.settings = settings;
        this.bounds = bounds;
        this.pixels = pixels;
        this.enabled = enabled;
        this.samplingRange = samplingRange;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is not kept; copies differ only in their continuation.
        return new RangedSamplingCoroutine(adaptiveRenderer, settings, bounds, pixels, enabled, samplingRange,
                continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope and the continuation a Continuation2, or these casts
        // throw ClassCastException.
        return ((RangedSamplingCoroutine) create((CoroutineScope) scope, (Continuation2) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AbstractRequestEncoder.throwIfFailure(result);
        // The first two list entries are the range bounds
        IntRange range = new IntRange(((Number) samplingRange.get(0)).intValue(),
                ((Number) samplingRange.get(1)).intValue(), 1);
        return adaptiveRenderer.render(settings, bounds, pixels, enabled, range);
    }
}
