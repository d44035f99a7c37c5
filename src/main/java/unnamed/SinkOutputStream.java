/*
 * Adapts an okio sink to java.io.OutputStream in one of two modes. In mode 0 the sink is used as a
 * Buffer: writes go straight into it, and flush and close do nothing. In any other mode it is used
 * as a RealBufferedSink: writes go to its buffer and then emitCompleteSegments, flush is skipped
 * once the sink is closed, and close closes the sink. A write to a closed RealBufferedSink is not
 * performed and goes to TaggedFactory.throwIOExceptionMessage with "closed". The casts assume the
 * sink matches the mode; a mismatch throws ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.cocos2dx.okio.Buffer;
import org.cocos2dx.okio.BufferedSink;
import org.cocos2dx.okio.RealBufferedSink;

public final class SinkOutputStream extends OutputStream {
    public final int mode;

    public final BufferedSink sink;

    public SinkOutputStream(BufferedSink sink, int mode) {
        this.mode = mode;
        this.sink = sink;
    }

    private void clearState() {}

    private void release() {}

    @Override
    public final  void close() {
        switch (this.mode) {
            case 0:
                return;
            default:
                ((RealBufferedSink)this.sink).close();
                return;
        }
    }

    @Override
    public final  void flush() throws IOException {
        switch (this.mode) {
            case 0:
                return;
            default:
                RealBufferedSink realSink = (RealBufferedSink) this.sink;
                // Unlike write, flush on a closed sink returns quietly.
                if (!realSink.closed) {
                    realSink.flush();
                    return;
                }
                return;
        }
    }

    @Override
    public final  String toString() {
        switch (this.mode) {
            case 0:
                // Builds the sink's own string plus ".outputStream()".
                return ((Buffer) this.sink) + ".outputStream()";
            default:
                return ((RealBufferedSink) this.sink) + ".outputStream()";
        }
    }

    @Override
    public final void write(int b) throws IOException {
        switch (this.mode) {
            case 0:
                ((Buffer) this.sink).writeByte((byte) b);
                return;
            default:
                RealBufferedSink realSink = (RealBufferedSink) this.sink;
                if (!realSink.closed) {
                    realSink.buffer.writeByte((byte) b);
                    // Only full segments are pushed downstream, and a partial tail stays buffered
                    // until flush or close.
                    realSink.emitCompleteSegments();
                    return;
                }
                // The byte is not written, and the closed state is reported through this helper.
                TaggedFactory.throwIOExceptionMessage("closed");
                return;
        }
    }

    @Override
    public final void write(byte[] data, int offset, int byteCount) throws IOException {
        switch (this.mode) {
            case 0:
                ((Buffer) this.sink).write(data, offset, byteCount);
                return;
            default:
                RealBufferedSink realSink = (RealBufferedSink) this.sink;
                if (!realSink.closed) {
                    // Bounds on offset and byteCount are checked by the okio write, not here.
                    realSink.buffer.write(data, offset, byteCount);
                    realSink.emitCompleteSegments();
                    return;
                }
                TaggedFactory.throwIOExceptionMessage("closed");
                return;
        }
    }
}
