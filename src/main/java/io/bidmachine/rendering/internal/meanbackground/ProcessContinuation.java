/*
 * Keeps the saved state of a suspended ProcessStage.process call and calls back into that method
 * on resumption.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.BaseContinuation;
import unnamed.ContextElementSet;

public final class ProcessContinuation extends BaseContinuation {
    public ProcessStage L$0;
    public ContextElementSet L$1;
    public Object result;
    public int label;
    public final ProcessStage owner;

    public ProcessContinuation(ProcessStage owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the sign bit of label and re-enters process with a null argument, which leaves the
        // saved fields as the only source of state.
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
