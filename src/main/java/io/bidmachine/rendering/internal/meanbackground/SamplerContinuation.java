/*
 * Keeps the saved state of a suspended SamplerStage.sample call and re-enters that method when
 * resumed.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import unnamed.BaseContinuation;

public final class SamplerContinuation extends BaseContinuation {
    public Object L$0;
    public Bitmap L$1;
    public Object result;
    public int label;
    public final SamplerStage owner;

    public SamplerContinuation(SamplerStage samplerStage, BaseContinuation continuation) {
        super(continuation);
        this.owner = samplerStage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the sign bit of label and passes null for both inputs, so sample must take its
        // state from the fields saved here.
        this.label |= Integer.MIN_VALUE;
        return owner.sample(null, null, this);
    }
}
