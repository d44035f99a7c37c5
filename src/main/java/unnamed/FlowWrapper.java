/*
 * Exposes a lifecycle-aware target as a flow with a current value. Collection and getValue go
 * straight to the wrapped holder. fuse returns this wrapper unchanged when the requested buffering
 * adds nothing, and otherwise hands off to a shared fusing helper.
 */
package unnamed;

public final class FlowWrapper implements ValueHolder2, CancellableSource, FusibleSource {
    /**
     * Typed as ValueHolder2, but the constructor only ever stores a LifecycleAwareTarget.
     */
    public final ValueHolder2 delegate;

    public FlowWrapper(LifecycleAwareTarget lifecycleAwareTarget) {
        this.delegate = lifecycleAwareTarget;
    }

    @Override
    public final DataFlow fuse(ContextElementSet contextElementSet, int capacity, OverflowPolicy overflowPolicy) {
        // A small or default buffer that drops the oldest value behaves like this flow already
        if ((capacity >= 0 && capacity < 2) || capacity == -2) {
            if (overflowPolicy == OverflowPolicy.DROP_OLDEST) {
                return this;
            }
        }
        // Other requests, e.g. capacity 64 with DROP_OLDEST or capacity 1 with another policy, get
        // a new flow from the helper.
        return EasPropertiesBuilder.fuseState(this, contextElementSet, capacity, overflowPolicy);
    }

    @Override
    public final Object collect(DataFlowCollector collector, Continuation2 continuation2) {
        return this.delegate.collect(collector, continuation2);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
