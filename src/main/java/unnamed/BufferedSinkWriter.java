/*
 * Adapts an outer SegmentedSink into a Sink: bytes written here are appended to the outer buffer
 * and passed on through emit, tagged with segmentType and the compressing flag. write emits only
 * complete segments, flush emits the whole buffer as non-final, and close emits it as final, marks
 * this writer closed and clears the outer writing flag. After close, every method except timeout
 * reports "closed".
 */
package unnamed;

import java.io.IOException;

import org.cocos2dx.okio.Buffer;
import org.cocos2dx.okio.Sink;
import org.cocos2dx.okio.Timeout;

public final class BufferedSinkWriter implements Sink {
    /**
     * A value of -1 turns off the hold-back check in write.
     */
    public long byteCountLimit;
    public boolean closed;
    public boolean compressing;
    public final SegmentedSink outer;
    public int segmentType;

    public BufferedSinkWriter(SegmentedSink segmentedSink) {
        this.outer = segmentedSink;
    }

    @Override
    public final void close() throws IOException {
        if (!this.closed) {
            SegmentedSink segmentedSink = this.outer;
            boolean z = this.compressing;
            long size = segmentedSink.buffer.size();
            // true marks this emit as the final one; unlike flush and write, close leaves
            // compressing as it was.
            segmentedSink.emit(this.segmentType, z, size, true);
            this.closed = true;
            segmentedSink.writing = false;
            return;
        }
        TaggedFactory.throwIOExceptionMessage("closed");
    }

    @Override
    public final void flush() throws IOException {
        if (!this.closed) {
            SegmentedSink segmentedSink = this.outer;
            boolean z = this.compressing;
            long size = segmentedSink.buffer.size();
            segmentedSink.emit(this.segmentType, z, size, false);
            this.compressing = false;
            return;
        }
        TaggedFactory.throwIOExceptionMessage("closed");
    }

    @Override
    public final Timeout timeout() {
        return this.outer.sink.timeout();
    }

    @Override
    public final void write(Buffer buffer, long j) throws IOException {
        SegmentedSink segmentedSink = this.outer;
        Buffer buffer2 = segmentedSink.buffer;
        if (!this.closed) {
            buffer2.write(buffer, j);
            boolean z = true;
            boolean z2 = this.compressing;
            // Holds back when compressing with a limit set and the buffer past limit minus 8192;
            // e.g. limit 20000 and size 15000 exceed 11808, so nothing is emitted yet.
            if (!z2 || this.byteCountLimit == -1 || buffer2.size() <= this.byteCountLimit - 8192) {
                z = false;
            }
            long completeSegmentByteCount = buffer2.completeSegmentByteCount();
            if (completeSegmentByteCount > 0 && !z) {
                segmentedSink.emit(this.segmentType, z2, completeSegmentByteCount, false);
                this.compressing = false;
                return;
            }
            return;
        }
        TaggedFactory.throwIOExceptionMessage("closed");
    }
}
