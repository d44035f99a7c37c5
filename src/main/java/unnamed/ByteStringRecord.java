/*
 * Immutable record tying an int index to a byte string and a long position, all fixed at
 * construction.
 */
package unnamed;

import okio.ByteString;

public final class ByteStringRecord {
    public final ByteString data;
    public final long position;
    public final int index;

    public ByteStringRecord(int index, ByteString data, long position) {
        this.index = index;
        this.data = data;
        this.position = position;
    }
}
