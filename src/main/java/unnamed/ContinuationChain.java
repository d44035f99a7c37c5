/*
 * Each step is invoked in list order with the chain itself, the current value and a frame
 * continuation, and a step may call proceed or proceedWith to run the remaining steps before it
 * returns. execute resets the index and starts a run. proceed pushes the caller's continuation and
 * drives runSteps. completeWith pops the top continuation and resumes it when the list ends or a
 * step throws. The value, index and stack are mutable fields shared by these calls, so one chain
 * carries one run at a time.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Runs a list of suspendable steps over a shared value and keeps a stack of the
 * continuations waiting for the chain to finish.
 */
public final class ContinuationChain extends ValueHolder {

    public final List steps;
    public final ChainContinuation frameContinuation;
    public Object value;
    /**
     * Stack of waiting continuations with one slot per step, where depth is the index of the top
     * entry and -1 means empty.
     */
    public final Continuation2[] continuations;
    public int depth;
    /**
     * Position of the next step to run, and reaching steps.size() means every step has been run.
     */
    public int index;

    public ContinuationChain(final Object value, final Object completion, final List steps) {
        super(completion);
        value.getClass();
        completion.getClass();
        steps.getClass();
        this.steps = steps;
        this.frameContinuation = new ChainContinuation(this);
        this.value = value;
        this.continuations = new Continuation2[steps.size()];
        this.depth = -1;
    }

    @Override
    public final Object execute(
        Object input,
        BaseContinuation completion
    ) {
        // With no steps the input comes back unchanged. Otherwise a non-negative depth means a run
        // is still in progress, which is logged and answered with null.
        index = 0;
        if (steps.size() == 0) {
            return input;
        }
        input.getClass();
        this.value = input;
        if (depth < 0) {
            return proceed(completion);
        }
        LogUtils.error("Already started");
        return null;
    }

    @Override
    public final Object getSubject() {
        return this.value;
    }

    @Override
    public final Object proceed(Continuation2 continuation) {
        final int index = this.index;
        final int size = this.steps.size();
        final CoroutineState COROUTINE_SUSPENDED = CoroutineState.COROUTINE_SUSPENDED;
        Object result;
        if (index == size) {
            result = this.value;
        } else {
            final Continuation2 intercepted = ContinuationUtils.intercepted(continuation);
            final int depth = ++this.depth;
            final Continuation2[] continuations = this.continuations;
            // Example with two steps that never suspend: the continuation goes into slot 0,
            // runSteps(true) runs both steps and returns true, the slot is cleared, depth drops
            // back to -1 and the final value is returned.
            continuations[depth] = intercepted;
            if (this.runSteps(true)) {
                final int n = this.depth;
                if (n < 0) {
                    LogUtils.error("No more continuations to resume");
                    return null;
                }
                this.depth = n - 1;
                continuations[n] = null;
                result = this.value;
            } else {
                // A step suspended, so the pushed continuation stays on the stack until
                // completeWith resumes it.
                result = COROUTINE_SUSPENDED;
            }
        }
        if (result == COROUTINE_SUSPENDED) {
            continuation.getClass();
        }
        return result;
    }

    @Override
    public final Object proceedWith(
        Continuation2 continuation,
        Object value
    ) {
        value.getClass();
        this.value = value;
        return proceed(continuation);
    }

    /**
     * Runs steps until one suspends, one throws or the list ends. Given true, reaching the end
     * returns true and leaves the popping to the caller. Given false, it resumes the top
     * continuation with the value itself. It returns false whenever the result was delivered
     * elsewhere or is still pending.
     */
    public final boolean runSteps(final boolean b) {
        Object invocation;
        CoroutineState COROUTINE_SUSPENDED;
        do {
            final int index = this.index;
            final List steps = this.steps;
            if (index == steps.size()) {
                if (!b) {
                    this.completeWith(this.value);
                    return false;
                }
                return true;
            }
            // The index advances before the invoke, so a nested proceed from inside the step
            // starts at the following step.
            this.index = index + 1;
            final Function3 function3 = (Function3)steps.get(index);
            try {
                final Object value = this.value;
                final ChainContinuation frameContinuation = this.frameContinuation;
                function3.getClass();
                value.getClass();
                frameContinuation.getClass();
                FeedbackUtil.checkFunctionType(3, function3);
                invocation = function3.invoke(this, value, frameContinuation);
                COROUTINE_SUSPENDED = CoroutineState.COROUTINE_SUSPENDED;
            }
            catch (final Throwable t) {
                // A throwing step ends the whole chain, and its failure goes to the waiting
                // continuation.
                this.completeWith(new Failure(t));
                return false;
            }
        } while (invocation != COROUTINE_SUSPENDED);
        return false;
    }

    public final void completeWith(final Object a) {
        final int depth = this.depth;
        if (depth >= 0) {
            final Continuation2[] continuations = this.continuations;
            final Continuation2 continuation2 = continuations[depth];
            continuation2.getClass();
            // The slot is cleared and depth decremented before resuming, so a continuation that
            // re-enters the chain finds the stack already popped.
            continuations[this.depth--] = null;
            if (!(a instanceof Failure)) {
                continuation2.resumeWith(a);
                return;
            }
            final Throwable t = ResultUtils.exceptionOrNull(a);
            t.getClass();
            try {
                t.getCause();
            }
            catch (final Throwable ignored) {
            }
            continuation2.resumeWith(new Failure(t));
            return;
        }
        LogUtils.error("No more continuations to resume");
    }

    @Override
    public final ContextElementSet getCoroutineContext() {
        return frameContinuation.getContext();
    }
}
