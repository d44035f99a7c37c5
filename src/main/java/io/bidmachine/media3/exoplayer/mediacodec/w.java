/*
 * Groups many unrelated behaviours in one class, chosen by the integer variant passed to the
 * constructor. Most interface methods switch on that value: variant 14 acts as a subtitle parser
 * factory for nine MIME types, variant 25 writes to the Android log, variant 22 reads an HTTP
 * response body while other variants return its headers, and variant 7 rejects extractor output
 * calls. Static helpers serialize cues into parcel bytes, pick a load-error fallback or retry
 * value, and create and start a MediaCodec. The variant field is the only instance state; load()
 * writes static fields of another class under that class's locks.
 */
package io.bidmachine.media3.exoplayer.mediacodec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import io.bidmachine.BidToken;
import io.bidmachine.ExpirationListener;
import io.bidmachine.media3.common.d0;
import io.bidmachine.media3.common.util.x;
import io.bidmachine.media3.extractor.e0;
import io.bidmachine.media3.extractor.z;
import io.bidmachine.rendering.model.u0;
import io.bidmachine.y1;
import io.bidmachine.z1;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import unnamed.BundleMapper;
import unnamed.CloseHelper;
import unnamed.CodecConfiguration;
import unnamed.ErrorReporter;
import unnamed.FallbackChoice;
import unnamed.LoadErrorDetails;
import unnamed.ReadOnlyList;
import unnamed.RetryMath;
import unnamed.StreamBytes;
import unnamed.StringConcat;

/**
 * Each instance handles only the cases its variant selects; every unmatched variant falls to a
 * default that is a no-op, returns a fixed value, or throws.
 */
public class w implements i, io.bidmachine.media3.exoplayer.source.chunk.k, io.bidmachine.media3.exoplayer.upstream.h, io.bidmachine.media3.extractor.f, io.bidmachine.media3.extractor.o, io.bidmachine.media3.extractor.ogg.g, io.bidmachine.media3.extractor.text.j, io.bidmachine.nativead.tasks.j, ExpirationListener, u0, io.bidmachine.util.network.g {
    /**
     * Variant selector fixed at construction; the switches test only 7, 14, 22 and 25, so any
     * other value gets the default branch everywhere.
     */
    public final int b_3;

    public w(int variant) {
        this.b_3 = variant;
    }

    private final void B(z seekMap) {
    }

    private final void I() {
    }

    private final void J(io.bidmachine.utils.log.b entry) {
    }

    private final void K(Object tag, io.bidmachine.utils.lazy.b message) {
    }

    private final void L(Object tag, Throwable th) {
    }

    private final void M(String str) {
    }

    private final void N(Throwable th) {
    }

    private final void k(io.bidmachine.utils.lazy.b message) {
    }

    private final void m(Object tag, io.bidmachine.utils.lazy.b message) {
    }

    private final void n(Object tag, String str) {
    }

    private final void o(String str) {
    }

    private final void q(io.bidmachine.utils.lazy.b message) {
    }

    private final void r(Object tag, io.bidmachine.utils.lazy.b message) {
    }

    private final void s(String str) {
    }

    private final void t(Throwable th) {
    }

    private final void v() {
    }

    /**
     * Returns the argument only when it is a Float instance; null and any other type give null,
     * never an exception. D and E below follow the same pattern for Integer and String.
     */
    public Float C(Object value) {
        if (value instanceof Float) {
            return (Float) value;
        }
        return null;
    }

    public Integer D(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return null;
    }

    public String E(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public z createSeekMap() {
        // -9223372036854775807 is Long.MIN_VALUE + 1, passed straight to the seek map constructor.
        return new io.bidmachine.media3.extractor.q(-9223372036854775807L);
    }

    @Override
    public void endTracks() {
        // Variant 7 refuses extractor output calls here, in track() and in h(); all other variants
        // accept them silently.
        switch (this.b_3) {
            case 7:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public long g(io.bidmachine.media3.extractor.n input) {
        // Returns -1 whatever the input, without reading from it.
        return -1L;
    }

    @Override
    public long getChunkEndTimeUs() {
        // next() always returns false, so a caller that checks next() before reading chunk times
        // never reaches this throw or the one in getChunkStartTimeUs().
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public void h(z zVar) {
        switch (this.b_3) {
            case 7:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    public void F() {
        // Priority 5 is Android's Log.WARN; p() uses 6, Log.ERROR. Variants other than 25 drop
        // every message.
        switch (this.b_3) {
            case 25:
                z(5, "SessionManager", "Context not attached", null, null);
                return;
            default:
                return;
        }
    }

    public void p(String msp) {
        switch (this.b_3) {
            case 25:
                z(6, null, msp, null, null);
                return;
            default:
                return;
        }
    }

    public void H(Object tag, Throwable th) {
        switch (this.b_3) {
            case 25:
                z(5, tag, null, null, th);
                return;
            default:
                return;
        }
    }

    public void G(Object obj, io.bidmachine.utils.lazy.b bVar) {
        switch (this.b_3) {
            case 25:
                z(5, obj, null, bVar, null);
                return;
            default:
                return;
        }
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void startSeek(long timeUs) {
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        return timeUs;
    }

    @Override
    public e0 track(int id, int type) {
        switch (this.b_3) {
            case 7:
                throw new UnsupportedOperationException();
            default:
                // A new object is built on each call, so two calls with the same id do not share
                // state.
                return new io.bidmachine.media3.extractor.l();
        }
    }

    @Override
    public void onExpired(Object obj) {
        // The argument must be a BidToken, or a ClassCastException is thrown before any of the
        // three steps below run.
        BidToken token = (BidToken) obj;
        io.bidmachine.core.a.b("BidTokenManager", new y1(token, 1));
        z1.c(token.getId());
        token.destroyAdRequest();
    }

    /**
     * Maps 7 to 6 and every other input to 3, so x(7) is 6 and x(1) is 3.
     */
    public int x(int value) {
        if (value == 7) {
            return 6;
        }
        return 3;
    }

    public static byte[] u(long durationUs, ReadOnlyList cues) {
        // Converts each cue to a Bundle with the mapper; a mapper result that is not a Bundle
        // fails the cast.
        BundleMapper toBundle = new BundleMapper(22);
        // An empty cue list still yields a bundle holding an empty list under "c" and the duration
        // under "d".
        ArrayList list = new ArrayList<>(cues.size());
        int size = cues.size();
        int index = 0;
        while (index < size) {
            Object cue = cues.get(index);
            index++;
            list.add((Bundle) toBundle.apply(cue));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", list);
        bundle.putLong("d", durationUs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // The byte array is taken before recycling, so recycling the parcel does not affect the
        // returned bytes.
        parcel.recycle();
        return bytes;
    }

    @Override
    public Object d(HttpURLConnection httpURLConnection) throws IOException {
        switch (this.b_3) {
            case 22:
                // Variant 22 reads the whole body into memory and returns the bytes.
                InputStream inputStream = BidMachineNetworkBridge.urlConnectionGetInputStream(httpURLConnection);
                byte[] bytes;
                try {
                    bytes = StreamBytes.readAll(inputStream);
                } catch (Throwable th) {
                    // On a read failure the stream is closed with the original throwable passed
                    // along, and that throwable is rethrown.
                    CloseHelper.closeWith(inputStream, th);
                    throw th;
                }
                inputStream.close();
                return bytes;
            default:
                // Other variants return the header map and never open the body stream.
                Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                return headerFields;
        }
    }

    public String A(HttpURLConnection urlConnection) throws IOException {
        InputStream inputStream = BidMachineNetworkBridge.urlConnectionGetInputStream(urlConnection);
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads in 1024-byte chunks until read() returns 0 or -1, then decodes all collected
            // bytes at once as UTF-8, so a multi-byte character split across chunks still decodes
            // correctly.
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return new String(byteArray, StandardCharsets.UTF_8);
        } finally {
            // Closing errors are ignored so they never replace the result or the original failure.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                } catch (Throwable ignored) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable ignored) {
                }
            }
            try {
                inputStream.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public void z(int priority, Object tag, String msp, io.bidmachine.utils.lazy.b message, Throwable th) {
        String logMessage = i(tag, msp, message, th);
        // The test is strictly greater than 1000, so a 1000-character message goes out in one
        // call.
        if (logMessage.length() > 1000) {
            // Long messages are printed in chunks of 1000 characters.
            int chunkCount = (logMessage.length() + 999) / 1000;
            for (int chunk = 0; chunk < chunkCount; chunk++) {
                int start = chunk * 1000;
                Log.println(priority, "BidMachineLog", logMessage.substring(start, Math.min(logMessage.length(), start + 1000)));
            }
            return;
        }
        Log.println(priority, "BidMachineLog", logMessage);
    }

    /**
     * Builds "[tag] text" followed by the stack trace; with every argument null the result is an
     * empty string.
     */
    public String i(Object tag, String msp, io.bidmachine.utils.lazy.b message, Throwable th) {
        StringBuilder sb = new StringBuilder();
        if (tag != null) {
            sb.append("[");
            sb.append(tag);
            sb.append("] ");
        }
        // A non-null plain string wins over the lazy message, so message.get() is evaluated only
        // when msp is null.
        if (msp != null) {
            sb.append(msp);
        } else if (message != null) {
            sb.append((String) message.get());
        }
        if (th != null) {
            // The newline is added only when something precedes the stack trace, so a
            // throwable-only entry starts directly with the trace.
            if (sb.length() != 0) {
                sb.append("\n");
            }
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            th.printStackTrace(printWriter);
            printWriter.flush();
            sb.append(stringWriter.toString());
        }
        return sb.toString();
    }

    public static FallbackChoice w(io.bidmachine.media3.exoplayer.upstream.e persistenceStrategy, LoadErrorDetails loadTaskInfo) {
        // The stored exception must be an IOException, or the cast throws.
        IOException exception = (IOException) loadTaskInfo.exception;
        if (exception instanceof io.bidmachine.media3.datasource.t) {
            int responseCode = ((io.bidmachine.media3.datasource.t) exception).d;
            // Only these six HTTP status codes qualify; any other code, or an exception of another
            // type, returns null.
            if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                // Option 1 is asked for first and wins with 300000; option 2 with 60000 is tried
                // only if the strategy rejects 1.
                if (persistenceStrategy.a(1)) {
                    return new FallbackChoice(1, 300000L);
                }
                if (persistenceStrategy.a(2)) {
                    return new FallbackChoice(2, 60000L);
                }
            }
        }
        return null;
    }

    @Override
    public boolean a(io.bidmachine.media3.common.m format) {
        switch (this.b_3) {
            case 14:
                String str = format.n;
                // Objects.equals makes a null MIME type compare unequal to all nine entries, so it
                // yields false rather than throwing.
                return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/vobsub") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
            default:
                return false;
        }
    }

    /**
     * Returns -9223372036854775807 (Long.MIN_VALUE + 1) for the four listed exception types or for
     * any cause in the chain carrying code 2008; otherwise delegates to RetryMath with the error
     * count and the constants 1, 1000 and 5000.
     */
    public static long y(LoadErrorDetails loadTaskInfo) {
        IOException exception = (IOException) loadTaskInfo.exception;
        if ((exception instanceof d0) || (exception instanceof FileNotFoundException) || (exception instanceof io.bidmachine.media3.datasource.q) || (exception instanceof io.bidmachine.media3.exoplayer.upstream.j)) {
            return -9223372036854775807L;
        }
        // Walks the whole cause chain starting from the exception itself, so a code-2008 error
        // wrapped in other exceptions is still found.
        for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
            if ((cause instanceof io.bidmachine.media3.datasource.i) && ((io.bidmachine.media3.datasource.i) cause).b == 2008) {
                return -9223372036854775807L;
            }
        }
        return RetryMath.cappedDelay(loadTaskInfo.errorCount, 1, 1000, 5000);
    }

    @Override
    public void load() {
        // The outer lock lets only one thread run the computation at a time; a second caller
        // waits, then finds the flag set and returns.
        synchronized (io.bidmachine.media3.exoplayer.util.b.a) {
            Object obj = io.bidmachine.media3.exoplayer.util.b.b;
            synchronized (obj) {
                // Once the flag is set, later calls return without recomputing.
                if (io.bidmachine.media3.exoplayer.util.b.c) {
                    return;
                }
            }
            // Computed outside the inner lock, so code that only takes that lock is not blocked
            // while the value is produced.
            long result = io.bidmachine.media3.exoplayer.util.b.a();
            synchronized (obj) {
                SystemClock.elapsedRealtime();
                io.bidmachine.media3.exoplayer.util.b.d = result;
                // The value is stored before the flag is set, both under the same lock, so a
                // reader that sees the flag also sees the value.
                io.bidmachine.media3.exoplayer.util.b.c = true;
            }
        }
    }

    public static MediaCodec j(CodecConfiguration configuration) throws IOException {
        // The codec name comes from the configuration's app object, which must be an l.
        String name = ((l) configuration.app).a_4;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    @Override
    public j l(CodecConfiguration configuration) throws IOException {
        MediaCodec mediaCodecCreateCodec = null;
        try {
            mediaCodecCreateCodec = j(configuration);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) configuration.fallback;
            // Flag 8 is used only when there is no output surface, the l object's h is true and
            // x.a_4 is at least 35; otherwise flags are 0.
            int flags = (surface == null && ((l) configuration.app).h && x.a_4 >= 35) ? 8 : 0;
            // The format, surface and crypto come from the configuration's lock, fallback and auth
            // fields, cast to the platform types.
            mediaCodecCreateCodec.configure((MediaFormat) configuration.lock, surface, (MediaCrypto) configuration.auth, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodecCreateCodec.start();
            Trace.endSection();
            return new com.facebook.internal.d0(mediaCodecCreateCodec, (com.facebook.internal.d0) configuration.cache);
        } catch (IOException | RuntimeException e) {
            if (mediaCodecCreateCodec != null) {
                // A codec that was created but failed during configure or start is released before
                // the exception is rethrown, so it is not left allocated.
                mediaCodecCreateCodec.release();
            }
            throw e;
        }
    }

    @Override
    public io.bidmachine.media3.extractor.text.l f(io.bidmachine.media3.common.m format) {
        // The nine MIME types here match the ones a() accepts for variant 14, so a caller that
        // checks a() first never reaches the unsupported branch.
        switch (this.b_3) {
            case 14:
                String str = format.n;
                // The format's initialization list is passed to the parsers that take one.
                List list = format.q;
                if (str != null) {
                    switch (str) {
                        case "application/dvbsubs":
                            return new io.bidmachine.media3.extractor.text.dvb.h(list);
                        case "application/pgs":
                            return new io.bidmachine.ads.networks.adaptiverendering.e(5);
                        case "application/x-mp4-vtt":
                            return new io.bidmachine.media3.extractor.v(1);
                        case "text/vtt":
                            return new com.facebook.internal.d0(23);
                        case "application/x-quicktime-tx3g":
                            return new io.bidmachine.media3.extractor.text.tx3g.a(list);
                        case "text/x-ssa":
                            return new io.bidmachine.media3.extractor.text.ssa.b(list);
                        case "application/vobsub":
                            return new io.bidmachine.ads.networks.adaptiverendering.e(list);
                        case "application/x-subrip":
                            return new io.bidmachine.media3.extractor.text.subrip.a();
                        case "application/ttml+xml":
                            return new io.bidmachine.media3.extractor.text.ttml.e();
                        default:
                            break;
                    }
                }
                // A null or unknown MIME type is reported, and if the report returns, null is
                // returned.
                ErrorReporter.report(StringConcat.join("Unsupported MIME type: ", str));
                return null;
            default:
                // Non-14 variants throw for every format, which fits a() returning false for them.
                throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
        }
    }

    @Override
    public int e(io.bidmachine.media3.common.m format) {
        // For variant 14 the result groups the same nine MIME types as f(): five binary or
        // sample-based formats give 2, four text formats give 1, and unknown or null gives 0 after
        // a report.
        switch (this.b_3) {
            case 14:
                String str = format.n;
                if (str != null) {
                    switch (str) {
                        case "application/dvbsubs":
                        case "application/pgs":
                        case "application/x-mp4-vtt":
                        case "application/x-quicktime-tx3g":
                        case "application/vobsub":
                            return 2;
                        case "text/vtt":
                        case "text/x-ssa":
                        case "application/x-subrip":
                        case "application/ttml+xml":
                            return 1;
                        default:
                            break;
                    }
                }
                ErrorReporter.report(StringConcat.join("Unsupported MIME type: ", str));
                return 0;
            default:
                // Variants other than 14 return 1 for any format, even though their f() throws.
                return 1;
        }
    }
}
