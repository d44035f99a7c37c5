/*
 * Supplies a Cronet upload body from a file channel that source opens lazily. getLength, read and
 * rewind all go through openChannel, so whichever Cronet calls first opens the channel and the
 * others reuse it; close closes it only if it was opened.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadProvider extends UploadDataProvider {
    public final ImageCodec source;
    public final Object lock = new Object();
    /**
     * volatile so the unsynchronized first check in openChannel sees a channel published by
     * another thread.
     */
    public volatile FileChannel channel;

    public FileUploadProvider(ImageCodec source) {
        this.source = source;
    }

    @Override
    public final void close() throws IOException {
        FileChannel channel;
        if ((channel = this.channel) != null) {
            channel.close();
        }

    }

    public final FileChannel openChannel() throws IOException {
        if (this.channel == null) {
            synchronized (this.lock) {
                if (this.channel == null) {
                    this.channel = this.source.getChannel();
                }
            }
        }

        return this.channel;
    }

    @Override
    public final long getLength() throws IOException {
        return this.openChannel().size();
    }

    @Override
    public final void read(final UploadDataSink sink, final ByteBuffer buffer) throws IOException {
        // A buffer with nothing remaining is reported, and the read is not acknowledged to the
        // sink.
        if (!buffer.hasRemaining()) {
            Log2.report("Cronet passed a buffer with no bytes remaining");
        } else {
            final FileChannel fileChannel = this.openChannel();
            int read;
            // keep reading until at least one byte arrives or the end of the file is hit
            for (int total = 0; total == 0; total += read) {
                read = fileChannel.read(buffer);
                if (read == -1) {
                    break;
                }
            }

            // false marks this as not the final chunk, as Cronet expects for a body whose length
            // getLength reports.
            sink.onReadSucceeded(false);
        }
    }

    @Override
    public final void rewind(final UploadDataSink sink) throws IOException {
        this.openChannel().position(0L);
        sink.onRewindSucceeded();
    }
}
