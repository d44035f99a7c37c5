/*
 * Keeps the saved state of a suspended CollectStage.collect call and re-enters that method when
 * resumed.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import unnamed.BaseContinuation;
import unnamed.ContextElementSet;

public final class CollectContinuation extends BaseContinuation {
    public Object L$0;
    public ContextElementSet L$1;
    public Bitmap L$2;
    public Object result;
    public int label;
    public final CollectStage owner;

    public CollectContinuation(CollectStage owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters collect with null arguments, so whatever
        // collect needs on resumption must come from the fields saved here.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, null, this);
    }
}
