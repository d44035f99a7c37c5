/*
 * Holds one process-wide ByteArrayPool, built with the argument 128 and shared by every user of
 * pool.
 */
package unnamed;

public abstract class Caches {
    public static final ByteArrayPool pool = new ByteArrayPool(128);
}
