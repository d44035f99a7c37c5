/*
 * Object pool whose create() supplies a new 4096-byte array each time it is called.
 */
package unnamed;

public final class ByteArrayPool extends ObjectPool {

    public ByteArrayPool(int size) {
        super(size);
    }

    @Override
    public final Object create() {
        return new byte[4096];
    }
}
