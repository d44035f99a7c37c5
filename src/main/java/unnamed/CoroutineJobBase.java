/*
 * A job node that is registered in a JobStateHolder and unlinks itself on dispose, using Unsafe
 * compare-and-swap on shared fields rather than locks. The holder's state can be this node alone,
 * another node, or a StateMarker that exposes a list of nodes, and dispose handles each case. The
 * job field must be set before dispose, getParent or toString runs, since all of them go through
 * getJob.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class CoroutineJobBase extends StateBase implements DisposeHandle, StateMarker {
    /**
     * Assigned from outside after construction; getJob rejects it while it is still null.
     */
    public JobStateHolder job;

    @Override
    public final EmptyState getEmptyState() {
        return null;
    }

    @Override
    public final void dispose() {
        JobStateHolder jobState = this.getJob();
        while (true) {
            Object state = jobState.getState();
            // When the state is not a node, only a StateMarker with a non-null empty state has a
            // list to unlink from; any other state leaves nothing to remove.
            if (!(state instanceof CoroutineJobBase)) {
                if (state instanceof StateMarker && ((StateMarker) state).getEmptyState() != null) {
                    while (true) {
                        Object next = getNext();
                        // A RemovedNode successor means this node was already unlinked, so a
                        // second dispose changes nothing.
                        if (next instanceof RemovedNode) {
                            return;
                        }
                        if (next == this) {
                            StateBase node = (StateBase) next;
                            return;
                        }
                        StateBase node = (StateBase) next;
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        long removedRefOffset = StateBase.REMOVED_REF_OFFSET;
                        RemovedNode removed = (RemovedNode) unsafe.getObjectVolatile(node, removedRefOffset);
                        // The RemovedNode wrapper is created once per successor and stored on that
                        // successor, so later removals reuse the same marker.
                        if (removed == null) {
                            removed = new RemovedNode(node);
                            unsafe.putObjectVolatile(node, removedRefOffset, removed);
                        }
                        Unsafe casUnsafe;
                        long nextOffset;
                        do {
                            casUnsafe = UnsafeAccess.UNSAFE;
                            nextOffset = StateBase.NEXT_OFFSET;
                            // Swapping this node's next from the successor to its RemovedNode
                            // marker marks this node as removed, and completeRemoval then finishes
                            // the unlink.
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
                                node.completeRemoval();
                                return;
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }
                return;
            }
            // A different node holds the state, so this node is not registered there and the
            // method ends.
            if (state != this) {
                break;
            }
            Unsafe unsafe;
            long stateOffset;
            do {
                unsafe = UnsafeAccess.UNSAFE;
                stateOffset = JobStateHolder.STATE_OFFSET;
                // This node is the whole state, so replacing it with EMPTY_STATE removes it. The
                // swap is retried while the state is unchanged; otherwise the outer loop rereads
                // the new state.
                if (unsafe.compareAndSwapObject(jobState, stateOffset, state, JobStateConstants.EMPTY_STATE)) {
                    return;
                }
            } while (unsafe.getObjectVolatile(jobState, stateOffset) == state);
        }
    }

    public BaseMarker getParent() {
        return getJob();
    }

    public abstract void onFailure(Throwable cause);

    public abstract boolean isStarted();

    @Override
    public final boolean isActive() {
        // Always true; a node reports itself active whatever state its job is in.
        return true;
    }

    public final JobStateHolder getJob() {
        JobStateHolder jobState = this.job;
        if (jobState == null) {
            // An unset job ends in an exception, either from throwUninitialized or from the throw
            // that follows it.
            Equality.throwUninitialized("job");
            throw null;
        }
        return jobState;
    }

    @Override
    public final String toString() {
        // Formats as SimpleName@<hex>[job@<hex>], using hexIdentity of this node and of its job,
        // so an unset job makes toString throw.
        return new StringBuilder(this.getClass().getSimpleName()).append('@').append(HttpClient.hexIdentity(this)).append("[job@").append(HttpClient.hexIdentity(this.getJob())).append(']').toString();
    }
}
