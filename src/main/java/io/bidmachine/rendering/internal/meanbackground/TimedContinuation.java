/*
 * Keeps the saved state of a suspended TimingLogger.measure call, including a string and a long,
 * and re-enters measure when resumed.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.BaseContinuation;

public final class TimedContinuation extends BaseContinuation {
    public TimingLogger L$0;
    public String L$1;
    public long J$0;
    public Object result;
    public int label;
    public final TimingLogger owner;

    public TimedContinuation(TimingLogger timingLogger, BaseContinuation continuation) {
        super(continuation);
        this.owner = timingLogger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the sign bit of label before re-entering measure with null arguments, so the saved
        // fields carry the state across the suspension.
        this.label |= Integer.MIN_VALUE;
        return owner.measure(null, null, this);
    }
}
