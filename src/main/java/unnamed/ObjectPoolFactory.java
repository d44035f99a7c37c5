package unnamed;

import androidx.core.util.Pools;

public abstract class ObjectPoolFactory
{
    /**
     * One helper instance is shared by every pool created here.
     */
    public static final FailureHandler sharedHelper = new FailureHandler();

    /** Creates a thread-safe pool that uses the shared helper. */
    public static FactoryPool create( final int maxPoolSize, final ValueProvider factory )

    {
        // Pools.SynchronizedPool rejects a maxPoolSize of zero or less.
        return new FactoryPool( new Pools.SynchronizedPool( maxPoolSize ), factory, sharedHelper );
    }

}
