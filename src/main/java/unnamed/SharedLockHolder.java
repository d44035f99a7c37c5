/*
 * Exposes a single object both as a lock and as a handle through two interfaces, and clear does
 * nothing. The no-argument constructor creates a fresh lock object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class SharedLockHolder implements LockProvider, LockHandle {
    public static SharedLockHolder instance;
    public final Object lock;

    @Override
    public final Object getLock() {
        return this.lock;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final Object getHandle() {
        return this.lock;
    }

    public SharedLockHolder(Object lock) {
        this.lock = lock;
    }

    public SharedLockHolder() {
        this.lock = new Object();
        // Builds a Handler on the main looper with a callback bound to this instance; the Handler
        // reference is not kept.
        new Handler(Looper.getMainLooper(), new HandlerCallback(this, 1));
    }
}
