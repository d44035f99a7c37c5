/*
 * Suspendable one-argument task that samples a color from a bitmap region through its owning
 * SamplerStage. It returns the color boxed as an Integer and never suspends.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.jvm.functions.Function1;

import unnamed.AbstractRequestEncoder;
import unnamed.Continuation2;
import unnamed.SuspendLambdaBase2;
import unnamed.Unit;

public final class PixelCountCoroutine extends SuspendLambdaBase2 implements Function1 {
    public final SamplerStage owner;
    public final Bitmap bitmap;
    public final Rect bounds;

    public PixelCountCoroutine(SamplerStage owner, Bitmap bitmap, Rect bounds, Continuation2 continuation) {
        super(1, continuation);
        this.owner = owner;
        this.bitmap = bitmap;
        this.bounds = bounds;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        // Copies the captured owner, bitmap and bounds onto a fresh instance bound to the given
        // continuation.
        return new PixelCountCoroutine(owner, bitmap, bounds, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each call starts from a new instance and runs its body at once with Unit.
        return ((PixelCountCoroutine) create((Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any sampling takes place.
        AbstractRequestEncoder.throwIfFailure(result);
        int value = owner.colorSampler.sampleColor(bitmap, bounds);
        return new Integer(value);
    }
}
