/*
 * Hands out reusable slots from a growable array under the pool's monitor and counts how many are
 * in use. Each acquire() must be matched by a release() of the same slot. release() resumes any
 * continuations the slot returns. Once getEventFlow has been called, acquire and release also push
 * +1 or -1 to the counter flow, outside the lock.
 */
package unnamed;

import java.util.Arrays;

public abstract class SlotPool {
    public int allocated;
    public CounterFlow eventFlow;
    public int nextIndex;
    public Slot[] slots;

    public abstract Slot createSlot();

    public abstract Slot[] createSlotArray();

    public final Slot acquire() {
        Slot slot;
        CounterFlow flow;
        synchronized (this) {
            Slot[] currentSlots = this.slots;
            // The first acquire creates the array through the subclass. When every slot is in use
            // the array doubles: for example, 2 allocated slots grow to 4, with the new half null.
            if (currentSlots == null) {
                currentSlots = createSlotArray();
                this.slots = currentSlots;
            } else if (this.allocated >= currentSlots.length) {
                Object[] grown = Arrays.copyOf(currentSlots, currentSlots.length * 2);
                this.slots = (Slot[]) grown;
                currentSlots = (Slot[]) grown;
            }
            // The search starts at nextIndex and wraps to 0, creating missing slots on the way,
            // until a slot's tryAllocate succeeds.
            int i = this.nextIndex;
            while (true) {
                slot = currentSlots[i];
                if (slot == null) {
                    slot = createSlot();
                    currentSlots[i] = slot;
                }
                i++;
                if (i >= currentSlots.length) {
                    i = 0;
                }
                if (slot.tryAllocate(this)) {
                    break;
                }
            }
            // nextIndex keeps the position after the slot just taken, so the next search starts
            // past it.
            this.nextIndex = i;
            this.allocated++;
            flow = this.eventFlow;
        }
        // The flow is updated after leaving the synchronized block, so increment runs without
        // holding the pool's lock.
        if (flow != null) {
            flow.increment(1);
        }
        return slot;
    }

    public final void release(Slot slot) {
        Resumable[] continuations;
        CounterFlow flow;
        synchronized (this) {
            int i = this.allocated - 1;
            this.allocated = i;
            // When the pool becomes empty, searches restart from index 0.
            if (i == 0) {
                this.nextIndex = 0;
            }
            slot.getClass();
            continuations = slot.free(this);
            flow = this.eventFlow;
        }
        // Continuations are resumed outside the lock, and null entries in the returned array are
        // skipped.
        for (Resumable continuation : continuations) {
            if (continuation != null) {
                continuation.resumeWith(UnitValue.INSTANCE);
            }
        }
        if (flow != null) {
            flow.increment(-1);
        }
    }

    public final CounterFlow getEventFlow() {
        CounterFlow flow;
        synchronized (this) {
            flow = this.eventFlow;
            if (flow == null) {
                // The flow is created on first request and seeded with the current allocated
                // count. Later changes arrive through increment.
                flow = new CounterFlow(1, Integer.MAX_VALUE, OverflowPolicy.DROP_OLDEST);
                flow.setInitial(this.allocated);
                this.eventFlow = flow;
            }
        }
        return flow;
    }
}
