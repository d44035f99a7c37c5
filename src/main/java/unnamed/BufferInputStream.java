/*
 * Adapts three kinds of byte source to InputStream, picked by kind. Kind 0 reads a FlowCollector
 * whose buffer is refilled by blocking on a FillBufferBlock once it is exhausted. Kind 1 forwards
 * every call to another BufferInputStream, and kind 2 reads a ByteBuffer from its position. The b7
 * constructor reads a slice of input.b, so this stream's position and mark move independently of
 * the original buffer's. Mark and reset are backed only for kind 2, through the buffer's own mark.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

public final class BufferInputStream extends InputStream {
    // 0: reads from a FlowCollector, 1: delegates to another stream, 2: reads from a ByteBuffer
    public final int kind;
    /**
     * The type of source must match kind; a mismatch shows up as a ClassCastException on first
     * use, not at construction.
     */
    public final Object source;

    public BufferInputStream(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    public BufferInputStream(com.explorestack.protobuf.b7 input) {
        super();
        this.kind = 2;
        this.source = input.b.slice();
    }

    @Override
    public final int read() {
        // A result of -1 means end of stream: the collector is closed, or the ByteBuffer has
        // nothing left.
        int result = -1;
        int kind = this.kind;
        Object object = this.source;
        switch (kind) {
            case 0:
                FlowCollector asyncFlowCollector = (FlowCollector) object;
                if (asyncFlowCollector.isClosed()) {
                    break;
                }
                if (asyncFlowCollector.getBuffer().exhausted()) {
                    FlowUtils.runBlocking(new FillBufferBlock(asyncFlowCollector, null, 1));
                }
                // Closed is checked again after the refill, because the blocking fill can finish
                // with the collector closed and no byte left to read.
                boolean closed = asyncFlowCollector.isClosed();
                if (closed) {
                    break;
                }
                // Masking with 0xff maps the signed byte to 0..255, so a data byte of -1 comes
                // back as 255 and is not mistaken for end of stream.
                return asyncFlowCollector.getBuffer().readByte() & 0xff;
            case 1:
                return ((BufferInputStream) object).read();
            default:
                ByteBuffer byteBuffer = (ByteBuffer) object;
                if (!byteBuffer.hasRemaining()) {
                    break;
                }
                return (byteBuffer.get() & 0x000000FF);
        }
        return result;
    }

    @Override
    public final int read(byte[] byteArray, int offset, int length) {
        int result = -1;
        int kind = this.kind;
        Object object = this.source;
        switch (kind) {
            case 0:
                // getClass throws NullPointerException for a null array before anything is read.
                byteArray.getClass();
                FlowCollector asyncFlowCollector = (FlowCollector) object;
                if (!asyncFlowCollector.isClosed()) {
                    if (asyncFlowCollector.getBuffer().exhausted()) {
                        FlowUtils.runBlocking(new FillBufferBlock(asyncFlowCollector, null, 1));
                    }
                    FlowEmitter buffer = asyncFlowCollector.getBuffer();
                    buffer.getClass();
                    // The request is capped at what is buffered after at most one refill; for
                    // example, length 100 with 30 bytes buffered asks for 30.
                    int min = Math.min(((int)buffer.size), length);
                    int count = asyncFlowCollector.getBuffer().read(offset, offset + min, byteArray);
                    // A negative count becomes -1 if the collector has closed by now, and 0
                    // otherwise.
                    if (count >= 0) {
                        return count;
                    }
                    if (asyncFlowCollector.isClosed()) {
                        break;
                    }
                    return 0;
                }
                break;
            case 1:
                byteArray.getClass();
                return ((BufferInputStream) object).read(byteArray, offset, length);
            default:
                ByteBuffer byteBuffer = (ByteBuffer) object;
                if (!byteBuffer.hasRemaining()) {
                    break;
                }
                // For example, length 16 with 5 bytes remaining copies 5 bytes and returns 5.
                int copied = Math.min(length, byteBuffer.remaining());
                byteBuffer.get(byteArray, offset, copied);
                return copied;
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        var kind = this.kind;
        var source = this.source;
        switch (kind) {
            case 0:
                // A collector-backed stream is released through CollectorSupport instead of
                // super.close.
                CollectorSupport.release(((FlowCollector) source));
                break;
            case 1:
                super.close();
                ((BufferInputStream) source).close();
                break;
            default:
                super.close();
        }
    }

    @Override
    public void mark(int readLimit) {
        switch (this.kind) {
            case 2:
                var byteBuffer = (ByteBuffer) this.source;
                // readLimit is not used; the buffer keeps its mark at the current position until
                // reset moves back to it.
                byteBuffer.mark();
                return;
            default:
                super.mark(readLimit);
        }
    }

    @Override
    public boolean markSupported() {
        return switch (this.kind) {
            case 2 -> true;
            default -> super.markSupported();
        };
    }

    @Override
    public void reset() throws IOException {
        switch (this.kind) {
            case 2:
                try {
                    var byteBuffer = (ByteBuffer) this.source;
                    byteBuffer.reset();
                    return;
                } catch (InvalidMarkException e) {
                    // With no mark set, the buffer's InvalidMarkException is rethrown as the
                    // IOException that InputStream.reset declares.
                    throw new IOException(e);
                }
            default:
                super.reset();
        }
    }

    @Override
    public int available() throws IOException {
        return switch (this.kind) {
            case 1 -> ((BufferInputStream) this.source).available();
            case 2 -> ((ByteBuffer) this.source).remaining();
            // For a collector-backed stream this is the base InputStream answer of 0, even when
            // bytes are buffered.
            default -> super.available();
        };
    }
}
