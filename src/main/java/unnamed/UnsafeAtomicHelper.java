/*
 * Performs the atomic field updates of PendingFuture and its WaiterNode chain through
 * sun.misc.Unsafe field offsets resolved once at class load. The static block obtains Unsafe
 * directly or, when that is refused, through a privileged action, then stores offsets for the
 * future's waiters, listeners and value fields and the node's thread and next fields. The
 * compare-and-set methods retry only while the field still holds the expected value, and the
 * get-and-clear methods swap in the TOMBSTONE node and return whatever was there before.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * {@link AtomicHelper} based on {@link sun.misc.Unsafe}.
 */
public final class UnsafeAtomicHelper extends AtomicHelper {
    public static final Unsafe UNSAFE;
    public static final long LISTENERS_OFFSET;
    public static final long WAITERS_OFFSET;
    public static final long VALUE_OFFSET;
    public static final long WAITER_THREAD_OFFSET;
    public static final long WAITER_NEXT_OFFSET;

    static {
        Unsafe u;
        try {
            // Unsafe.getUnsafe() throws SecurityException unless the caller was loaded by the boot
            // class loader, which is why the privileged fallback exists.
            u = Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                u = (Unsafe) AccessController.doPrivileged(new UnsafeAccessAction());
            } catch (PrivilegedActionException e1) {
                com.facebook.appevents.n.f("Could not initialize intrinsics", e1.getCause());
                // the call above does not return normally
                throw new AssertionError(e1);
            }
        }
        try {
            // UNSAFE is assigned only after every offset resolves; any missing field ends class
            // initialization with an error, so the class is never usable half set up.
            WAITERS_OFFSET = u.objectFieldOffset(PendingFuture.class.getDeclaredField("waiters"));
            LISTENERS_OFFSET = u.objectFieldOffset(PendingFuture.class.getDeclaredField("listeners"));
            VALUE_OFFSET = u.objectFieldOffset(PendingFuture.class.getDeclaredField("value"));
            WAITER_THREAD_OFFSET = u.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
            WAITER_NEXT_OFFSET = u.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
            UNSAFE = u;
        } catch (NoSuchFieldException e) {
            TaggedFactory.throwRuntime(e);
            // the call above does not return normally
            throw new AssertionError(e);
        }
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread newValue) {
        // A plain putObject, not a volatile write or CAS, so by itself it gives no ordering
        // guarantee to other threads; setNext writes the same way.
        UNSAFE.putObject(waiter, WAITER_THREAD_OFFSET, newValue);
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode newValue) {
        UNSAFE.putObject(waiter, WAITER_NEXT_OFFSET, newValue);
    }

    @Override
    public final boolean casWaiters(PendingFuture future, WaiterNode expect, WaiterNode update) {
        // A failed CAS is retried only when a re-read still shows expect; if the field holds
        // anything else, the method returns false without writing.
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, WAITERS_OFFSET, expect, update)) {
                return true;
            }
            if (UNSAFE.getObject(future, WAITERS_OFFSET) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean casListeners(PendingFuture future, ListenerNode expect, ListenerNode update) {
        // Same retry rule as casWaiters, applied to the listeners field.
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, LISTENERS_OFFSET, expect, update)) {
                return true;
            }
            if (UNSAFE.getObject(future, LISTENERS_OFFSET) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean casValue(PendingFuture future, Object expect, Object update) {
        // Same retry rule again, applied to the value field.
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, VALUE_OFFSET, expect, update)) {
                return true;
            }
            if (UNSAFE.getObject(future, VALUE_OFFSET) != expect) {
                return false;
            }
        }
    }

    @Override
    public final WaiterNode getAndClearWaiters(PendingFuture future) {
        WaiterNode waiters;
        do {
            waiters = future.waiters;
        } while (WaiterNode.TOMBSTONE != waiters && !casWaiters(future, waiters, WaiterNode.TOMBSTONE));
        return waiters;
    }

    @Override
    public final ListenerNode getAndClearListeners(PendingFuture future) {
        ListenerNode listeners;
        do {
            listeners = future.listeners;
        } while (ListenerNode.TOMBSTONE != listeners && !casListeners(future, listeners, ListenerNode.TOMBSTONE));
        return listeners;
    }
}
