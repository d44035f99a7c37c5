/*
 * Feeds a byte key and then a Long value into a MessageDigest, writing the value as 8 bytes (in
 * the buffer's byte order) into one reused ByteBuffer. The buffer is shared between updateDigest
 * and getBuffer and is rewound to position 0 each time.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class LongKeyHasher implements DigestUpdater, BufferRewinder {
    public final ByteBuffer buffer;

    public LongKeyHasher() {
        this.buffer = ByteBuffer.allocate(8);
    }

    public LongKeyHasher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void updateDigest(byte[] key, Object buffer, MessageDigest messageDigest) {
        // The parameter named buffer carries the value; anything other than a Long fails the cast.
        Long value = (Long) buffer;

        messageDigest.update(key);

        // Locking the shared buffer keeps concurrent calls from mixing the rewind, putLong and
        // array steps; the whole backing array is digested, not only the 8 bytes written.
        synchronized(this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(value.longValue()).array());
        }
    }

    @Override
    public void cleanup()
    {
    }

    /**
     * Rewinds the position and returns the shared buffer itself, not a copy.
     */
    @Override
    public Object getBuffer() {
        ByteBuffer buffer = this.buffer;
        ((Buffer) buffer).position(0);
        return buffer;
    }
}
