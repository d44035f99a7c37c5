/*
 * Exposes a FileInputStream as an InputStream that returns at most a fixed number of bytes. It
 * reports end of stream once that budget is used up, or after close.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedFileInputStream extends InputStream {
    public final FileInputStream file;
    public long remaining;

    public LimitedFileInputStream(FileInputStream file, long remaining) {
        this.file = file;
        this.remaining = remaining;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.file.close();
        // Zeroing the budget makes later reads return -1 without touching the closed file.
        this.remaining = 0L;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        long l = this.remaining;
        if (l <= 0) {
            return -1;
        }
        // The request is clipped to the budget. With 10 bytes left, a 4096-byte read asks the file
        // for 10. The cast cannot overflow because the minimum never exceeds len.
        int length = (int) Math.min(len, l);
        int read = this.file.read(b, off, length);
        if (read != -1) {
            // Only bytes actually read are deducted. End of file leaves the budget unchanged.
            this.remaining -= read;
        }
        return read;
    }

    @Override
    public final int read() throws IOException {
        long l = this.remaining;
        if (l <= 0) {
            return -1;
        }
        this.remaining = l - 1;
        return this.file.read();
    }
}
