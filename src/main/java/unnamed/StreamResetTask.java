/*
 * Task that sends an HTTP/2 RST_STREAM frame for one stream with the given error code. If the
 * write fails with IOException, the whole connection is failed.
 */
package unnamed;

import java.io.IOException;

import org.cocos2dx.okhttp3.internal.NamedRunnable;
import org.cocos2dx.okhttp3.internal.http2.ErrorCode;
import org.cocos2dx.okhttp3.internal.http2.Http2Connection;

public final class StreamResetTask extends NamedRunnable {
    public final Http2Connection connection;
    public final ErrorCode errorCode;
    public final int streamId;

    public StreamResetTask(Http2Connection http2Connection, Object[] objArr, int i, ErrorCode errorCode) {
        // The thread name is formatted from objArr against "OkHttp %s stream %d", so the second
        // element must be an integer type, or formatting throws IllegalFormatConversionException.
        super("OkHttp %s stream %d", objArr);
        this.connection = http2Connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    @Override // org.cocos2dx.okhttp3.internal.NamedRunnable
    public final void execute() {
        try {
            this.connection.writeSynReset(this.streamId, this.errorCode);
        } catch (IOException unused) {
            // An I/O error while writing the reset means the connection is unusable, so the entire
            // connection is failed rather than just this stream.
            this.connection.failConnection();
        }
    }
}
