/*
 * A value wrapper drawn from a shared static deque. obtain polls the deque under its lock and
 * allocates only when it is empty. equals and hashCode delegate to the wrapped value.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledObject {
    public static final ArrayDeque POOL = new ArrayDeque<>(0);

    public Object value;

    public static PooledObject obtain(Object obj) {
        PooledObject pooledObject;
        ArrayDeque arrayDeque = PooledObject.POOL;
        PooledObject pooledObject2;
        synchronized (arrayDeque) {
            // The lock covers only the poll; setting the value happens outside it, on an instance
            // no other thread holds.
            pooledObject = (PooledObject) arrayDeque.poll();
        }
        if (pooledObject == null) {
            pooledObject2 = new PooledObject();
        } else {
            pooledObject2 = pooledObject;
        }
        // Overwrites any value left on a reused wrapper.
        pooledObject2.value = obj;
        return pooledObject2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PooledObject) {
            PooledObject pooledObject = (PooledObject) obj;
            // The value must be non-null, or equals and hashCode throw NullPointerException.
            if (this.value.equals(pooledObject.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
