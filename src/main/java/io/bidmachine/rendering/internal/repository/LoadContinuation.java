/*
 * Resumes a suspended AdRepository.load by saving the incoming result and calling load again, with
 * null arguments and this object as the continuation.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.d00;
import unnamed.f02;
import unnamed.x00;

public final class LoadContinuation extends d00 {

    public Object result;

    public int label;

    public final AdRepository this_ ;

    public LoadContinuation(final AdRepository this_, final d00 continuation) {
        super(continuation);
        this.this_ = this_;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the repository call that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        final Object value = this.this_.load(null, null, this);
        // A repeated suspension returns the marker as is; otherwise the value is wrapped in f02.
        if (value == x00.COROUTINE_SUSPENDED) {
            return value;
        }
        return new f02(value);
    }
}
