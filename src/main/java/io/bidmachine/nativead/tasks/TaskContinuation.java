/*
 * Continuation that resumes UrlLoadTask.loadUrl. It stores the resumed result, sets the sign bit
 * of suspendFlags and reruns loadUrl with itself. A suspension marker is passed through; any other
 * value is wrapped in a Result.
 */
package io.bidmachine.nativead.tasks;

import unnamed.BaseContinuation;
import unnamed.Result;
import unnamed.CoroutineSingletons;

public final class TaskContinuation extends BaseContinuation {
    public final UrlLoadTask task;
    public Object suspendResult;
    public int suspendFlags;

    public TaskContinuation(UrlLoadTask task, BaseContinuation cont) {
        super(cont);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        Object r = task.loadUrl(this);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new Result(r);
    }
}
