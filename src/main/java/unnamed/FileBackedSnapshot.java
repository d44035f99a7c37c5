/*
 * Cache snapshot backed by a file on an okio FileSystem. It opens one buffered source lazily and
 * closes it together with an optional Closeable. source and close are synchronized on the
 * instance, so the source is created at most once and is never returned after close has set the
 * flag.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class FileBackedSnapshot extends CacheEntry3 {
    public final Path path;
    public final FileSystem fileSystem;
    public final String key;
    public final Closeable closeable;
    public boolean closed;
    public BufferedSource cachedSource;

    public FileBackedSnapshot(final Path path, final FileSystem fileSystem, final String key, final Closeable closeable) {
        super();
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
    }

    @Override
    public final ArrayUtils metadata() {
        // This snapshot carries no metadata, so callers always get null.
        return null;
    }

    @Override
    public final synchronized BufferedSource source() throws IOException {
        // Once closed, every call fails with IllegalStateException instead of reopening the file.
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else {
            BufferedSource source = this.cachedSource;
            // Repeated calls return the same source object, so all readers share one read
            // position.
            if (source != null) {
                return source;
            } else {
                return this.cachedSource = Okio.buffer(this.fileSystem.source(this.path));
            }
        }
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSource source = this.cachedSource;
        if (source != null) {
            SizeUtils.closeQuietly(source);
        }

        Closeable closeable = this.closeable;
        if (closeable != null) {
            SizeUtils.closeQuietly(closeable);
        }
    }
}
