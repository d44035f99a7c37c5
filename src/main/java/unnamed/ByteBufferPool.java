/*
 * Pools heap ByteBuffers of 4098 bytes. reset clears a returned buffer and restores big-endian
 * order before reuse. validate logs an error for a wrong capacity or a direct buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferPool extends ObjectPool {
    @Override
    public final Object reset(Object arg) {
        ByteBuffer byteBuffer = (ByteBuffer) arg;
        ((Buffer) byteBuffer).clear();
        // Restores the default order in case a previous user switched the buffer to little-endian.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        return byteBuffer;
    }

    @Override
    public final Object create() {
        Object obj = ByteBuffer.allocate(4098);
        return obj;
    }

    @Override
    public final void validate(Object arg) {
        ByteBuffer byteBuffer = (ByteBuffer) arg;
        // A failed check only logs through Log2.error and does not throw, so the buffer is still
        // accepted.
        if (byteBuffer.capacity() != 4098) {
            Log2.error("Check failed.");
            return;
        }
        if (!byteBuffer.isDirect()) {
            return;
        }
        Log2.error("Check failed.");
    }

    public ByteBufferPool(int size) {
        super(size);
    }
}
