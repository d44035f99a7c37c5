/*
 * Suspendable two-argument task that renders sampled pixels through an AdaptiveRenderer with no
 * step range. It runs its body directly each time it is invoked.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Rect;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderer;

import unnamed.AbstractRequestEncoder;
import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.FoldOperation;
import unnamed.SuspendLambdaBase2;
import unnamed.Unit;

public final class SamplingCoroutine extends SuspendLambdaBase2 implements FoldOperation {
    public final AdaptiveRenderer adaptiveRenderer;
    public final RenderConfig settings;
    public final Rect bounds;
    public final int[] pixels;
    public final boolean enabled;

    public SamplingCoroutine(AdaptiveRenderer adaptiveRenderer, RenderConfig settings, Rect bounds, int[] pixels,
            boolean enabled, Continuation2 continuation) {
        super(2, continuation);
        this.adaptiveRenderer = adaptiveRenderer;
        this.settings = settings;
        this.bounds = bounds;
        this.pixels = pixels;
        this.enabled = enabled;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Copies the renderer, settings, bounds, pixels and flag onto a new instance; the scope
        // argument is dropped.
        return new SamplingCoroutine(adaptiveRenderer, settings, bounds, pixels, enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope and the continuation a Continuation2, or these casts
        // throw.
        return ((SamplingCoroutine) create((CoroutineScope) scope, (Continuation2) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AbstractRequestEncoder.throwIfFailure(result);
        // Differs from RangedSamplingCoroutine only in passing null where that class passes a step
        // range.
        return adaptiveRenderer.render(settings, bounds, pixels, enabled, null);
    }
}
