/*
 * Hands out pooled objects from a synchronized pool, building new ones with the factory when the
 * pool is empty, and takes them back after running the resetter. For objects that are SbProviders
 * it clears their released flag on acquire and sets it on release, so the flag shows whether this
 * pool currently holds the object.
 */
package unnamed;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool
{
    public final Pools.SynchronizedPool pool;
    public final ValueProvider factory;
    public final PoolResetter resetter;

    public FactoryPool(Pools.SynchronizedPool pool, ValueProvider factory, PoolResetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire()
    {
        // A null from the pool means it is empty; the new object is logged only when verbose
        // logging is enabled for the FactoryPools tag.
        Object result = this.pool.acquire();

        if (result == null) {
            result = this.factory.provide();

            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + result.getClass());
            }
        }

        if (result instanceof SbProvider) {
            ((SbProvider) result).provideSb().released = false;
        }

        return result;
    }

    @Override
    public final boolean release(Object value)
    {
        if (value instanceof SbProvider)
        {
            ((SbProvider) value).provideSb().released = true;
        }

        // The reset runs before the object goes back into the pool; the return value is the pool's
        // answer, which is false when the pool has no room.
        this.resetter.reset(value);
        return this.pool.release(value);
    }
}
