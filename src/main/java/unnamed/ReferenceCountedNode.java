/*
 * A linked-list node that packs two counters into one volatile int: pointers in the upper 16 bits
 * and cleaned slots in the lower bits. Once the value equals the subclass threshold and the node
 * has a successor, it counts as ready to clean. At that point tryIncrementPointers refuses new
 * pointers, and releasePointer reports the transition. markCleaned removes the node itself when
 * the count reaches the threshold. For example, with a threshold of 3 and one pointer, three
 * markCleaned calls make the value 65539, and releasePointer then gives 3.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

// The upper 16 bits count pointers, the lower bits count cleaned slots.
public abstract class ReferenceCountedNode extends LinkedListNode implements IncompleteMarker {
    private volatile int cleanedAndPointers$volatile;
    public final long address;
    /**
     * The updater performs the atomic add and increment, and the raw offset serves Unsafe's
     * volatile reads and compare-and-swap on the same field.
     */
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater;
    public static final long cleanedAndPointersOffset;

    public abstract void dispatch(int kind, CallContext context);

    @Override
    public final boolean isReadyToClean() {
        // Equality with the threshold means every slot is cleaned and no pointers remain.
        // Requiring a successor keeps the current tail from ever being reported ready.
        return UnsafeHolder.unsafe.getIntVolatile(this, cleanedAndPointersOffset) == getCleanedThreshold() && getNext() != null;
    }

    public final boolean releasePointer() {
        // Subtracting 65536 drops exactly one pointer. A true result tells the caller that this
        // release left the node ready to clean.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getCleanedThreshold() && getNext() != null;
    }

    public final void markCleaned() {
        // While any pointer is held, the value stays at least 65536 above the cleaned count.
        // Removal therefore happens only with zero pointers, as long as the threshold stays below
        // 65536.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getCleanedThreshold()) {
            remove();
        }
    }

    public abstract int getCleanedThreshold();

    static {
        AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(ReferenceCountedNode.class, "cleanedAndPointers$volatile");
        cleanedAndPointersUpdater = updater;
        try {
            cleanedAndPointersOffset = UnsafeHolder.unsafe.objectFieldOffset(ReferenceCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            // Field-lookup failures escape static initialization unchanged instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    public ReferenceCountedNode(long address, ReferenceCountedNode prev, int pointers) {
        super(prev);
        this.address = address;
        // Cleaned count starts at zero; for example, 2 pointers give 131072.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public final boolean tryIncrementPointers() {
        Unsafe unsafe;
        long offset;
        int intVolatile;
        do {
            unsafe = UnsafeHolder.unsafe;
            offset = cleanedAndPointersOffset;
            intVolatile = unsafe.getIntVolatile(this, offset);
            // Once the node is ready to clean it is never revived. A failed compare-and-swap loops
            // to re-read and re-check before trying again.
            if (intVolatile == getCleanedThreshold() && getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, intVolatile, intVolatile + 65536));
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
