/*
 * An okio Sink that discards all written bytes: write skips them from the source buffer, flush and
 * close do nothing, and it has no timeout.
 */
package unnamed;

import java.io.EOFException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class NoopSink implements Sink {
    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
