/*
 * Holds the timing, TLS flag and response headers of an HTTP response, and writes or reads them as
 * newline-ended text lines. One constructor takes a live OkHttp Response. The other parses a
 * BufferedSource in the exact order writeTo emits: sent millis, received millis, TLS flag as 1 or
 * 0, header count, then one name: value line per header. Both constructors also set two lazy
 * values backed by HeaderValueProvider with selectors 0 and 1.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;

public final class CacheEntry2 {
    public final LazyValue2 lazyUrl;
    public final LazyValue2 lazyVaryHeaders;
    public final boolean isTls;
    public final long receivedResponseMillis;
    public final Headers responseHeaders;
    public final long sentRequestMillis;

    public CacheEntry2(BufferedSource source) {
        try {
            this.lazyUrl = NetworkHelper.createAdapter(LazyMode.NONE, new HeaderValueProvider(this, 0));
            this.lazyVaryHeaders = NetworkHelper.createAdapter(LazyMode.NONE, new HeaderValueProvider(this, 1));
            // readUtf8LineStrict throws EOFException if a line has no newline before the end, and
            // parse errors throw NumberFormatException; both leave through the catch below.
            this.sentRequestMillis = Long.parseLong(source.readUtf8LineStrict());
            this.receivedResponseMillis = Long.parseLong(source.readUtf8LineStrict());
            // Any positive number counts as TLS, though writeTo only writes 1 or 0.
            this.isTls = Integer.parseInt(source.readUtf8LineStrict()) > 0;
            int lineCount = Integer.parseInt(source.readUtf8LineStrict());
            Headers.Builder builder = new Headers.Builder();
            for (int i = 0; i < lineCount; ++i) {
                String line = source.readUtf8LineStrict();
                Bitmap.Config defaultConfig = ImageUtils.DEFAULT_BITMAP_CONFIG;
                int colon = StringUtils.indexOf(line, ':', 0, 6);
                if (colon == -1) {
                    ExceptionHelper.raiseIllegalArgument("Unexpected header: ".concat(line));
                    throw null;
                }
                // Splits at the first colon and trims only the name: "Etag: x" gives name "Etag"
                // and value " x".
                String name = StringUtils.trim(line.substring(0, colon)).toString();
                colon++;
                builder.addUnsafeNonAscii(name, line.substring(colon));
            }
            this.responseHeaders = builder.build();
        } catch (Throwable thrown) {
            // Written as a throw so Java's definite-assignment rules see the constructor end here.
            throw sneakyThrow(thrown);
        }
    }

    public final void writeTo(BufferedSink sink) throws IOException {
        sink.writeDecimalLong(this.sentRequestMillis).writeByte(10);
        sink.writeDecimalLong(this.receivedResponseMillis).writeByte(10);
        sink.writeDecimalLong((long) (this.isTls ? 1 : 0)).writeByte(10);
        sink.writeDecimalLong((long) this.responseHeaders.size()).writeByte(10);
        for (int i = 0; i < this.responseHeaders.size(); ++i) {
            sink.writeUtf8(this.responseHeaders.name(i)).writeUtf8(": ").writeUtf8(this.responseHeaders.value(i)).writeByte(10);
        }
    }

    public CacheEntry2(Response response) {
        this.lazyUrl = NetworkHelper.createAdapter(LazyMode.NONE, new HeaderValueProvider(this, 0));
        this.lazyVaryHeaders = NetworkHelper.createAdapter(LazyMode.NONE, new HeaderValueProvider(this, 1));
        this.sentRequestMillis = response.sentRequestAtMillis();
        this.receivedResponseMillis = response.receivedResponseAtMillis();
        this.isTls = response.handshake() != null;
        this.responseHeaders = response.headers();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
