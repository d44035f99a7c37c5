/*
 * Forwards writes, flushes and closes to a wrapped Okio sink and turns each IOException into a
 * call to onError instead of a throw.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ErrorHandlingSink extends ForwardingSink {
    public boolean failed;
    public final ErrorListener onError;

    public ErrorHandlingSink(Sink sink, ErrorListener onError) {
        super(sink);
        this.onError = onError;
    }

    @Override // okio.ForwardingSink, okio.Sink
    public final void write(Buffer buffer, long j) throws EOFException {
        // After the first failed write, later data is consumed and dropped, so callers keep going
        // without further errors; skip throws EOFException if the buffer holds fewer than j bytes.
        if (this.failed) {
            buffer.skip(j);
            return;
        }
        try {
            super.write(buffer, j);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Flushable
    public final void flush() {
        // Flush and close still reach the wrapped sink after a failure, so onError can fire more
        // than once.
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
