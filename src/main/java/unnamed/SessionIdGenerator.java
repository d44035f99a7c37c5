/*
 * Builds an uppercase hex session id. Ten bytes are packed: seconds (4), milliseconds (2), the
 * next counter value (2) and the process id (2). The constructor hex-encodes them and appends the
 * first 12 characters of a seed that is fixed per class load.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionIdGenerator {
    /**
     * This is computed once when the class loads, so every id from the same process ends with the
     * same 12 characters.
     */
    public static final String SESSION_SEED = Defaults.hash(UUID.randomUUID().toString() + System.currentTimeMillis());
    /**
     * Shared by all instances. The first id uses 1, and since only the low 16 bits are kept, the
     * counter part repeats every 65536 ids.
     */
    public static final AtomicLong sequence = new AtomicLong(0L);
    public final String value;

    @Override
    public final String toString() {
        return this.value;
    }

    public static byte[] shortToBytes(long v) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        // Only the low 16 bits survive; for example, 70000 becomes 4464 (0x1170).
        bb.putShort((short) (int) v);
        // A new ByteBuffer is already big-endian, and setting the order after the write leaves the
        // stored bytes unchanged.
        bb.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) bb).position(0);
        return bb.array();
    }

    public SessionIdGenerator() {
        super();
        long now = AppUtils.currentTimeMillis();

        // Example: now = 12345 gives sec 12 and msec 345, stored as 4 and 2 big-endian bytes.
        long sec = now / (long) 1000;
        long msec = now % (long) 1000;
        ByteBuffer bb = ByteBuffer.allocate(4);
        int v = (int) sec;
        bb.putInt(v);
        bb.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) bb).position(0);
        byte[] intBytes = bb.array();
        byte b0 = intBytes[0];
        byte b1 = intBytes[1];
        byte b2 = intBytes[2];
        byte b3 = intBytes[3];
        byte[] shortBytes = shortToBytes(msec);
        byte b4 = shortBytes[0];
        byte b5 = shortBytes[1];
        shortBytes = shortToBytes(sequence.incrementAndGet());
        byte b6 = shortBytes[0];
        byte b7 = shortBytes[1];
        shortBytes = shortToBytes((short) android.os.Process.myPid());
        byte b8 = shortBytes[0];
        byte b9 = shortBytes[1];
        String hex = Defaults.toHex(new byte[]{b0, b1, b2, b3, b4, b5, b6, b7, b8, b9});

        // The three slices are consecutive and together cover characters 0 to 20. The format
        // therefore joins the whole hex prefix with the seed's first 12 characters.
        String part1 = hex.substring(0, 12);

        String part2 = hex.substring(12, 16);

        CharSequence part3 = hex.subSequence(16, 20);

        String part4 = SESSION_SEED.substring(0, 12);

        Locale locale = Locale.US;
        String id = String.format(locale, "%s%s%s%s", part1, part2, part3, part4);
        this.value = id.toUpperCase(locale);
    }
}
