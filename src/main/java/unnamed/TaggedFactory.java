/*
 * Combines several unrelated roles in one class: frame predicates for two ID3 decoder versions, a
 * Bundleable creator, extractor factories for two media library versions, and a callback that,
 * when called with true, installs a default uncaught-exception handler and sends stored crash,
 * error or ANR reports. The int fixed at construction picks the branch in evaluate, fromBundle and
 * b; the extractor factories and a(eVar) ignore it. The static helpers at the top build an
 * exception message by string concatenation and throw it, and two of them throw a checked
 * IOException through sneakyThrow without declaring it.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import androidx.media3.extractor.TrackOutput;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.mbridge.msdk.config.component.log.LogCpt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose factory and callback; the behaviour of the shared members is chosen by {@code type}.
 */
public final class TaggedFactory implements Bundleable.Creator, Id3Decoder.FramePredicate,
        androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate, com.facebook.internal.r,
        com.mbridge.msdk.tracker.f, ChunkExtractor.Factory,
        androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory, ProgressiveMediaExtractor.Factory,
        com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory {
    /**
     * Fixed at construction. evaluate tests only for 10, fromBundle for 3 and 21 to 24, and b for
     * 12 and 13; every other value falls to that method's default branch.
     */
    public final int type;

    /**
     * Any int is accepted without a range check, so an unknown value quietly selects the default
     * branches.
     */
    public TaggedFactory(int i) {
        this.type = i;
    }

    /**
     * The IOException is caught right away and rethrown unchecked by sneakyThrow; the outer throw
     * never runs, because sneakyThrow always throws.
     */
    public static void throwSneakyIoException() {
        try {
            throw new IOException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Message is s1, then o, then the char with code i. For example, ("value ", "x", 46) gives
     * "value x.".
     */
    public static void throwIllegalArgumentWithChar(int i, Object o, String s1) {
        String s2 = new StringBuilder(s1).append(o).append((char) i).toString();
        throw new IllegalArgumentException(s2);
    }

    /**
     * Message is s1 followed by i in decimal. For example, ("size ", -1) gives "size -1".
     */
    public static void throwIoExceptionWithNumber(int i, String s1) throws IOException {
        String s2 = new StringBuilder(s1).append(i).toString();
        throw new IOException(s2);
    }

    /**
     * Message order is s1, i, o, i1, which differs from the parameter order: (2, "range ", 9,
     * "..") gives "range 2..9".
     */
    public static void throwIllegalArgumentWithNumbers(int i, String s1, int i1, Object o) {
        String s2 = new StringBuilder(s1).append(i).append(o).append(i1).toString();
        throw new IllegalArgumentException(s2.toString());
    }

    /**
     * A null argument shows up in the message as the text null.
     */
    public static void throwIoExceptionConcat(Object o, Object o1) throws IOException {
        throw new IOException("" + o + o1);
    }

    public static void throwIoExceptionWithSuffix(Object o, String s1) throws IOException {
        String s2 = new StringBuilder(s1).append(o).toString();
        throw new IOException(s2);
    }

    /**
     * Same as throwSneakyIoException, but the IOException carries s1 as its message.
     */
    public static void throwSneakyIoExceptionWithMessage(String s1) {
        try {
            throw new IOException(s1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * For example, ("Cannot move ", "a", "b") gives "Cannot move a to b".
     */
    public static void throwIoExceptionRange(String s1, Object o, Object o1) throws IOException {
        throw new IOException(new StringBuilder(s1).append(o).append((Object) " to ").append(o1).toString());
    }

    /**
     * e becomes the cause of the RuntimeException, so its stack trace is kept.
     */
    public static void throwAsRuntime(Throwable e) {
        throw new RuntimeException(e);
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Builds the same message as throwIllegalArgumentWithChar.
     */
    public static void throwIllegalArgumentEndingWithChar(int i, Object o, String s1) {
        String s2 = new StringBuilder(s1).append(o).append((char) i).toString();
        throw new IllegalArgumentException(s2.toString());
    }

    /**
     * Message is s1 followed by o.
     */
    public static void throwIllegalState(Object o, String s1) {
        throw new IllegalStateException(new StringBuilder(s1).append(o).toString().toString());
    }

    /**
     * Message is s1, then o, then o1, with no separators.
     */
    public static void throwIllegalArgumentConcat(String s1, Object o, Object o1) {
        String s2 = new StringBuilder(s1).append(o).append(o1).toString();
        throw new IllegalArgumentException(s2);
    }

    public static void throwUnexpectedState() {
        throw new UnexpectedStateException();
    }

    /**
     * Ignores type and returns LogCpt.g's answer for the tracker entry.
     */
    @Override
    public boolean a(com.mbridge.msdk.tracker.e eVar) {
        return LogCpt.g(eVar);
    }

    /**
     * Ignores type; each call creates a new adapter for the given player id.
     */
    @Override
    public com.google.android.exoplayer2.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    /**
     * Both predicate interfaces share this signature, so one method serves both: type 10 uses the
     * older decoder's test, and any other type uses the media3 one.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        switch (this.type) {
            case 10:
                return Id3Decoder.a(i, i2, i3, i4, i5);
            default:
                return androidx.media3.extractor.metadata.id3.Id3Decoder.a(i, i2, i3, i4, i5);
        }
    }

    /**
     * 3 reads a heart rating, 21 a media item, 22 its clipping configuration, 23 its live
     * configuration, 24 its request metadata; any other type reads MediaMetadata.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 3:
                return HeartRating.b(bundle);
            case 21:
                return MediaItem.a(bundle);
            case 22:
                return MediaItem.ClippingConfiguration.a(bundle);
            case 23:
                return MediaItem.LiveConfiguration.a(bundle);
            case 24:
                return MediaItem.RequestMetadata.a(bundle);
            default:
                return MediaMetadata.a(bundle);
        }
    }

    /**
     * A false argument does nothing in every branch; all the work runs only when z is true.
     */
    @Override
    public void b(boolean z) {
        switch (this.type) {
            case 12:
                if (z) {
                    // Install happens under UncaughtCrashHandler.lock, so two concurrent calls
                    // cannot both install a handler; the later one finds instance set and only
                    // logs a warning.
                    synchronized (UncaughtCrashHandler.lock) {
                        com.facebook.r sdk = com.facebook.r.a;
                        if (com.facebook.h0.c()) {
                            PendingCrashReports.flush();
                        }
                        if (UncaughtCrashHandler.instance != null) {
                            Log.w("e10", "Already enabled!");
                        } else {
                            // The previous default handler is passed to the new one, which then
                            // replaces it for every thread without its own handler.
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            UncaughtCrashHandler.instance = new UncaughtCrashHandler(defaultUncaughtExceptionHandler);
                            Thread.setDefaultUncaughtExceptionHandler(UncaughtCrashHandler.instance);
                        }
                    }
                    // Stored reports are uploaded only when the CrashShield check returns true and
                    // the h0.c and n0.y guards allow it.
                    if (com.facebook.internal.v.b(com.facebook.internal.t.CrashShield)) {
                        CrashShieldConfig.enabled = true;
                        if (com.facebook.h0.c() && !com.facebook.internal.n0.y()) {
                            File reportDir = ReportStore.getReportDir();
                            File[] files;
                            // A missing directory and a failed listFiles both become an empty
                            // array, so the loop below then does nothing.
                            if (reportDir == null) {
                                files = new File[0];
                            } else {
                                files = reportDir.listFiles(new ReportFileFilter(8));
                                if (files == null) {
                                    files = new File[0];
                                }
                            }
                            ArrayList requests = new ArrayList<>();
                            for (File file : files) {
                                CrashReport report = ReportLoader.load(file);
                                // Each valid report becomes a JSON body with its text under
                                // crash_shield, posted to r.b() followed by /instruments, with an
                                // upload callback bound to that report; a report that fails
                                // serialization is skipped.
                                if (report.isValid()) {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("crash_shield", report.toString());
                                        String sdkConfig = com.facebook.z.j;
                                        requests.add(io.bidmachine.a2.z(null,
                                                String.format("%s/instruments",
                                                Arrays.copyOf(new Object[]{com.facebook.r.b()}, 1)), object,
                                                new ReportUploadCallback(report, 1)));
                                    } catch (JSONException e) {
                                        // a report that cannot be serialized is skipped
                                    }
                                }
                            }
                            // All requests go out as one batch on the executor from r.c(); with no
                            // valid reports, nothing is sent.
                            if (!requests.isEmpty()) {
                                com.facebook.b0 batch = new com.facebook.b0(requests);
                                String sdkConfig = com.facebook.z.j;
                                com.facebook.internal.n0.G(batch);
                                new com.facebook.a0(batch).executeOnExecutor(com.facebook.r.c(), new Void[0]);
                            }
                        }
                        // Set whenever the CrashShield check passed, even when the upload step was
                        // skipped.
                        ErrorReporter.enabled = true;
                    }
                    com.facebook.internal.v.b(com.facebook.internal.t.ThreadCheck);
                }
                return;
            case 13:
                if (z) {
                    com.facebook.r sdk = com.facebook.r.a;
                    // A report is kept only if its file parsed and has an error_message; timestamp
                    // is then filled, defaulting to 0.
                    if (com.facebook.h0.c() && !com.facebook.internal.n0.y()) {
                        File reportDir = ReportStore.getReportDir();
                        File[] files;
                        if (reportDir == null) {
                            files = new File[0];
                        } else {
                            files = reportDir.listFiles(new ReportFileFilter(5));
                            if (files == null) {
                                files = new File[0];
                            }
                        }
                        ArrayList reports = new ArrayList<>();
                        for (File file : files) {
                            ErrorReport report = new ErrorReport();
                            String name = file.getName();
                            report.fileName = name;
                            JSONObject object = ReportStore.readReport(name);
                            if (object != null) {
                                report.timestamp = object.optLong("timestamp", 0L);
                                report.errorMessage = object.optString("error_message", null);
                            }
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report);
                            }
                        }
                        // After sorting, at most the first 1000 are sent in one error_reports
                        // call; for example, 1500 stored reports send 1000, while the callback
                        // still gets the full list.
                        CollectionUtils.sortWith(reports, new ReportComparator(11));
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < reports.size() && i < 1000; i++) {
                            jsonArray.put(reports.get(i));
                        }
                        ReportStore.sendReports("error_reports", jsonArray, new ReportUploadCallback(reports, 0));
                    }
                }
                return;
            default:
                if (z) {
                    AtomicBoolean sending = AnrReportSender.sending;
                    synchronized (AnrReportSender.class) {
                        // ignoredClasses disables steps: listing AnrReportSender skips the whole
                        // branch, and listing AnrMonitor skips only the scheduling.
                        if (!ErrorReporter.ignoredClasses.contains(AnrReportSender.class)) {
                            try {
                                // getAndSet flips sending to true; while it stays true, later
                                // calls skip both the upload and the scheduling.
                                if (!AnrReportSender.sending.getAndSet(true)) {
                                    com.facebook.r sdk = com.facebook.r.a;
                                    if (com.facebook.h0.c()) {
                                        AnrReportSender.sendAnrReports();
                                    }
                                    int monitorState = AnrMonitor.state;
                                    try {
                                        if (!ErrorReporter.ignoredClasses.contains(AnrMonitor.class)) {
                                            try {
                                                // The check starts at once and runs again 500 ms
                                                // after each run ends, because the delay is fixed
                                                // rather than the rate.
                                                AnrMonitor.executor.scheduleWithFixedDelay(AnrMonitor.checkTask, 0L, 500L, TimeUnit.MILLISECONDS);
                                            } catch (Throwable scheduleError) {
                                                // Errors are reported against the class whose step
                                                // failed: AnrMonitor for scheduling, AnrReportSender
                                                // for the rest.
                                                ErrorReporter.report(AnrMonitor.class, scheduleError);
                                            }
                                        }
                                    } catch (Throwable reportError) {
                                        ErrorReporter.report(AnrReportSender.class, reportError);
                                    }
                                }
                            } catch (Throwable error) {
                                ErrorReporter.report(AnrReportSender.class, error);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public androidx.media3.exoplayer.source.chunk.ChunkExtractor createProgressiveMediaExtractor(int i, Format format,
            boolean z, List list, TrackOutput trackOutput, androidx.media3.exoplayer.analytics.PlayerId playerId) {
        // Ignores type and passes every argument unchanged to the media3 chunk extractor builder.
        return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(androidx.media3.exoplayer.analytics.PlayerId playerId) {
        // Ignores type; media3 counterpart of the older library's extractor factory above.
        return androidx.media3.exoplayer.source.MediaParserExtractorAdapter.a(playerId);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int i, com.google.android.exoplayer2.Format format, boolean z, List list, com.google.android.exoplayer2.extractor.TrackOutput trackOutput, PlayerId playerId) {
        // Ignores type and passes every argument unchanged to the older library's chunk extractor
        // builder.
        return com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so this unchecked cast lets a
        // checked exception leave without a throws clause; the method never returns normally.
        throw (T) thrown;
    }
}
