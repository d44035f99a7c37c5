/*
 * Continuation wrapper that lets a suspend call resume either before or after its caller decides
 * to suspend, and resumes the delegate at most once. result starts UNDECIDED. It then moves either
 * to a value stored by resumeWith or to COROUTINE_SUSPENDED set by getOrThrow; from suspended,
 * resumeWith moves it to RESUMED and forwards the value to the delegate. Every change goes through
 * compare-and-set on resultUpdater, so racing threads agree on one outcome.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.Nullable;

public final class SafeContinuation implements Continuation2, StackFrame {
    /**
     * Atomic updater for the volatile result field. The name string must match the field
     * declaration, or newUpdater fails when the class loads.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation2 delegate;
    @Nullable
    private volatile Object result;

    public SafeContinuation(Continuation2 continuation2, Object obj) {
        this.delegate = continuation2;
        this.result = obj;
    }

    public final Object getOrThrow() {
        try {
            // Example: if resumeWith already stored 42, this returns 42 directly. If the state is
            // still UNDECIDED, it swaps in COROUTINE_SUSPENDED and the caller suspends.
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (current == undecided) {
                AtomicReferenceFieldUpdater updater = resultUpdater;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                do {
                    if (updater.compareAndSet(this, undecided, suspended)) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                } while (updater.get(this) == undecided);
                current = this.result;
            }
            // RESUMED means the value was already forwarded to the delegate, so the caller must
            // still report suspension.
            if (current == CoroutineSingletons.RESUMED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // A Failure result rethrows its stored exception instead of returning it.
            if (current instanceof Failure) {
                throw ((Failure) current).exception;
            }
            return current;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final StackFrame getCallerFrame() {
        Continuation2 continuation2 = this.delegate;
        if (continuation2 instanceof StackFrame) {
            return (StackFrame) continuation2;
        }
        return null;
    }

    @Override
    public final ContextElementSet getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        AtomicReferenceFieldUpdater updater = resultUpdater;
        while (true) {
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (current == undecided) {
                do {
                    if (updater.compareAndSet(this, undecided, obj)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
                // Restarts the outer loop to reread the state another thread installed.
                continue;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a value was already
            // accepted, so a second resume is logged and dropped.
            if (current != suspended) {
                LogUtils.error("Already resumed");
                return;
            }
            CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
            do {
                if (updater.compareAndSet(this, suspended, resumed)) {
                    // Only the thread that wins the swap from suspended to RESUMED resumes the
                    // delegate, so the delegate sees a single resume.
                    this.delegate.resumeWith(obj);
                    return;
                }
            } while (updater.get(this) == suspended);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any Throwable escapes, checked or not. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
