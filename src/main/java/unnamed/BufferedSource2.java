/*
 * Declares a byte source that exposes its buffer, single-byte reads and checks on how many bytes
 * are available.
 */
package unnamed;

import java.io.EOFException;

public interface BufferedSource2 extends ByteSource {
    boolean exhausted();

    FlowEmitter getBuffer();

    byte readByte();

    boolean request(long j);

    void require(long j) throws EOFException;
}
