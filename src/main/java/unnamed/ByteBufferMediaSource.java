/*
 * Serves media bytes from an in-memory ByteBuffer, using the buffer's limit as the size.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long j, byte[] bArr, int i, int i2) {
        ByteBuffer byteBuffer = this.buffer;
        // Offsets at or past the limit report end of stream with -1; e.g. limit 100, readAt(90, b,
        // 0, 20) copies and returns 10. Each read moves the shared buffer position, and the cast
        // binds to Buffer.position, not ByteBuffer's covariant override.
        if (j >= byteBuffer.limit()) {
            return -1;
        }
        ((Buffer) byteBuffer).position((int) j);
        int min = Math.min(i2, byteBuffer.remaining());
        byteBuffer.get(bArr, i, min);
        return min;
    }
}
