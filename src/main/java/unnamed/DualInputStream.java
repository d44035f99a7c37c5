/*
 * Presents either a ByteBuffer or another InputStream through one InputStream API. The constructor
 * fixes the mode (0 for the buffer, 1 for the stream), and every override branches on it. The
 * markPosition field has two uses. In buffer mode it holds the position saved by mark, and is -1
 * until then. In stream mode it is what available returns: it starts at 1073741824 and becomes 0
 * once a read sees end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DualInputStream extends InputStream {
    public int markPosition;
    public final Object source;
    public final int mode;

    public DualInputStream(ByteBuffer byteBuffer) {
        this.mode = 0;
        this.markPosition = -1;
        this.source = byteBuffer;
    }

    @Override
    public final int available() {
        if (this.mode == 0) {
            // Buffer mode reports exactly the bytes left between position and limit.
            return ((ByteBuffer) this.source).remaining();
        }
        return this.markPosition;
    }

    @Override
    public void close() throws IOException {
        if (this.mode != 0) {
            ((InputStream) this.source).close();
        } else {
            super.close();
        }
    }

    @Override
    public void mark(int readLimit) {
        if (this.mode == 0) {
            synchronized (this) {
                // The readLimit is not needed because the buffer keeps all its data; locking on
                // this pairs with reset, so a mark and a rewind cannot interleave.
                this.markPosition = ((ByteBuffer) this.source).position();
            }
        } else {
            super.mark(readLimit);
        }
    }

    @Override
    public boolean markSupported() {
        if (this.mode == 0) {
            return true;
        }
        return super.markSupported();
    }

    @Override
    public final int read() throws IOException {
        int read;
        int currentMode = this.mode;
        Object src = this.source;
        if (currentMode != 0) {
            read = ((InputStream) src).read();
            if (read == -1) {
                this.markPosition = 0;
            }
        } else {
            ByteBuffer byteBuffer = (ByteBuffer) src;
            if (!byteBuffer.hasRemaining()) {
                return -1;
            }
            // Masking gives 0 to 255, so a stored byte of -1 reads as 255 and is not mistaken for
            // end of data.
            read = byteBuffer.get() & 255;
        }
        return read;
    }

    @Override
    public void reset() throws IOException {
        if (this.mode != 0) {
            super.reset();
            return;
        }
        synchronized (this) {
            int position = this.markPosition;
            // Resetting before any mark call fails, since -1 marks an unset position.
            if (position == -1) {
                throw new IOException("Cannot reset to unset mark position");
            }
            ((Buffer) (ByteBuffer) this.source).position(position);
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        long skipped;
        int currentMode = this.mode;
        Object src = this.source;
        if (currentMode != 0) {
            return ((InputStream) src).skip(count);
        }
        ByteBuffer byteBuffer = (ByteBuffer) src;
        int remaining = byteBuffer.remaining();
        if (remaining == 0) {
            return -1L;
        }
        // Clamping to remaining keeps the int cast below in range; for example, count 10 with 4
        // bytes left moves the position by 4 and returns 4.
        skipped = Math.min(count, remaining);
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + skipped));
        return skipped;
    }

    public DualInputStream(InputStream inputStream) {
        this.mode = 1;
        this.source = inputStream;
        this.markPosition = 1073741824;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        if (this.mode == 1) {
            int read = ((InputStream) this.source).read(bytes);
            if (read == -1) {
                this.markPosition = 0;
            }
            return read;
        }
        // Buffer mode uses InputStream's default, which delegates to the three-argument read
        // below.
        return super.read(bytes);
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int min;
        if (this.mode == 1) {
            int read = ((InputStream) this.source).read(bytes, offset, length);
            if (read == -1) {
                this.markPosition = 0;
            }
            return read;
        }
        ByteBuffer byteBuffer = (ByteBuffer) this.source;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        min = Math.min(length, byteBuffer.remaining());
        byteBuffer.get(bytes, offset, min);
        return min;
    }
}
