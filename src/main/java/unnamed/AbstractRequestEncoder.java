/*
 * Holds three groups of code: static builders for the JSON payloads that analytics requests carry,
 * small stream, list and parcel utilities, and a base encoder that also draws one-row barcodes.
 * The payload builders keep their results in static fields. buildBaseInfo fills cachedBaseInfo
 * once, getRequestHeader builds cachedHeader from a parsed copy of that object, and
 * buildEventParams keeps eventParams; later calls refresh only the session info, the timestamps
 * and the test flag on those shared objects. Every element-encoding method runs requireDescriptor
 * and then calls the matching primitive encode method, which rejects the value through unsupported
 * unless a subclass overrides it. createEntry turns the bits from the abstract encodeBits into
 * filled columns of a PixelGrid.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.tiktok.util.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.RandomAccess;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import org.json.JSONObject;

public abstract class AbstractRequestEncoder implements Encoder, ElementEncoder, EntryFactory {

    public static final ReflectedMethods NULL_CONFIG = new ReflectedMethods(null, null, null);
    /**
     * Created lazily by getSharedManager and reused for the life of the process.
     */
    public static SharedManager sharedManager;
    public static ReflectedMethods config;
    public static JSONObject eventParams;
    /**
     * Built once by getRequestHeader; later calls change this same object in place, so every
     * caller holds the same instance.
     */
    public static JSONObject cachedHeader;
    public static JSONObject cachedBaseInfo;
    /**
     * Records whether eventParams currently holds test_event_code, so buildEventParams only edits
     * the object when the test flag changes.
     */
    public static boolean testEventSent;

    // SDK lifecycle

    public static synchronized SharedManager getSharedManager(Context context) {
        // The class lock from synchronized means concurrent first calls still create only one
        // instance.
        if (sharedManager == null) {
            Context applicationContext = context.getApplicationContext();
            // Prefers the application context so the long-lived singleton does not keep the
            // caller's context, and falls back to the given context when getApplicationContext
            // returns null.
            AppContextHolder holder = new AppContextHolder(applicationContext != null ? applicationContext : context);
            sharedManager = new SharedManager(holder);
        }
        return sharedManager;
    }

    // Error utilities

    public static Object[] buildErrorParams(Throwable throwable, ErrorInfo failure) {
        // Collects key and value pairs first, then flattens them into an array of alternating keys
        // and values.
        ArrayList<Pair<String, Object>> list = new ArrayList<>(3);
        list.add(new Pair<>("exception_name", throwable.getClass().getSimpleName()));
        // The message can be null when the throwable was created without one.
        list.add(new Pair<>("description", throwable.getMessage()));

        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String contents = stringWriter.getBuffer().toString();
        if (!TextUtils.isEmpty(contents)) {
            MapFactory.addPair("stack_trace", contents, list);
        }

        if (failure != null) {
            list.add(new Pair<>("error_code", failure.code));
        }

        // The array is twice the list size, so keys sit at even indexes and values at odd ones;
        // for example, three pairs give six slots.
        Object[] params = new Object[list.size() * 2];
        int i = 0;
        int next = 0;
        while (i < list.size()) {
            Pair<?, ?> pair = list.get(i);
            params[next++] = pair.first;
            params[next++] = pair.second;
            i++;
        }
        return params;
    }

    // Device info helpers

    public static void putDeviceInfo(JSONObject json) {
        // Any throwable is swallowed, so the object can be left partly filled.
        try {
            JSON.putObject(json, "locale", SdkState.getLocale());
            // Each metric is reloaded when it is not positive, and Math.max writes 0 instead of a
            // negative value when loading still fails.
            if (SdkState.screenWidth <= 0) {
                SdkState.loadScreenMetrics();
            }
            JSON.putInt(json, "screen_width", Math.max(SdkState.screenWidth, 0));
            if (SdkState.screenHeight <= 0) {
                SdkState.loadScreenMetrics();
            }
            JSON.putInt(json, "screen_height", Math.max(SdkState.screenHeight, 0));
            if (SdkState.scale <= 0) {
                SdkState.loadScreenMetrics();
            }
            JSON.putDouble(json, "scale", Math.max(SdkState.scale, 0));
            JSON.putObject(json, "model", Build.MODEL);
            JSON.putObject(json, "version", Build.VERSION.RELEASE);
            JSON.putObject(json, "installer_package", SdkState.getInstallerPackage());
        } catch (Throwable ignored) {}
    }

    // Writes alternating runs of the given widths, returns the total width written
    public static int fillAlternating(boolean[] target, int start, int[] widths, boolean initialState) {
        int idx = start;
        boolean filled = initialState;
        for (int width : widths) {
            for (int j = 0; j < width; j++) {
                target[idx++] = filled;
            }
            filled = !filled;
        }
        return idx - start;
    }

    public static final long copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read = input.read(buffer);
        long total = 0L;
        // Loops until read returns -1; a read of 0 bytes just loops again. Neither stream is
        // closed here.
        for (; read >= 0; read = input.read(buffer)) {
            output.write(buffer, 0, read);
            total += (long) read;
        }
        return total;
    }

    public static final Failure createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /**
     * A path whose text after the last dot has no slash is treated as a file, so only its parent
     * directories are made. Any other path is created as a directory tree.
     */
    public static void ensureParentDirs(String dirPath) {
        if (dirPath == null || dirPath.equals("")) {
            return;
        }
        File dir = new File(dirPath);
        String suffix = null;
        int dotIndex = dirPath.lastIndexOf(".");
        // "/a/b/c.txt" gives suffix "txt", a file path. "/a/b.d/c" gives "d/c", which holds a
        // slash, so the suffix is cleared and the whole path becomes directories. A trailing dot
        // fails the length test and also leaves the suffix null.
        if (dotIndex != -1 && dirPath.length() > dotIndex + 1) {
            suffix = dirPath.substring(dotIndex + 1);
            if (!suffix.contains("/")) {
                // The query part after '?' is cut off, but the suffix only serves as a
                // present-or-absent flag.
                if (suffix.contains("?")) {
                    int questionIndex = suffix.indexOf("?");
                    suffix = suffix.substring(0, questionIndex);
                }
            } else {
                suffix = null;
            }
        }
        if (suffix == null) {
            dir.mkdirs();
        } else if (!dir.exists()) {
            int slashIndex = dirPath.lastIndexOf("/");
            if (slashIndex != -1) {
                String parent = dirPath.substring(0, slashIndex);
                dir = new File(parent);
                dir.mkdirs();
            }
        }
    }

    // Request builder

    public static JSONObject buildSessionInfo(JSONObject json) {
        // A null argument gets a fresh object, so the result is never null.
        if (json == null) {
            json = JSON.build();
        }
        try {
            JSON.putObject(json, "id", SessionUtils.getDeviceId(Analytics.getContext()));
            if (TextUtils.isEmpty(SdkState.userAgent)) {
                SdkState.loadUserAgent();
            }
            JSON.putObject(json, "user_agent", SdkState.userAgent);
            JSON.putObject(json, "ip", SdkState.getIp());
            JSON.putObject(json, "network", SdkState.getNetwork(Analytics.getContext()));
            JSON.putObject(json, "session", Analytics.sessionId);
            JSON.putObject(json, "locale", SdkState.getLocale());
            // Wall clock minus time since boot gives the approximate boot time in milliseconds;
            // for example, 1,000,000 minus 400,000 gives 600,000.
            JSON.putLong(json, "ts", System.currentTimeMillis() - SystemClock.elapsedRealtime());
            putDeviceInfo(json);
        } catch (Throwable ignored) {}
        return json;
    }

    public static void putOsVersion(JSONObject json, TrackingState request) {
        try {
            JSONObject device = JSON.getJsonObject(json, "device");
            // With a request state and a device object, the OS version goes under os_version and
            // version is cleared. Otherwise it goes under version and os_version is cleared.
            if (request == null || device == null) {
                JSON.putObject(device, "version", SdkState.getOsVersion());
                JSON.putObject(device, "os_version", null);
            } else {
                JSON.putObject(device, "os_version", SdkState.getOsVersion());
                JSON.putObject(device, "version", null);
            }
        } catch (Throwable ignored) {}
    }

    public static JSONObject buildEventParams() {
        SessionUtils.log("TTRequestBuilder");
        // Test mode is on when either the debug flag or the test flag is set.
        boolean testMode = Analytics.debugEnabled.get() || Analytics.testEnabled.get();
        JSONObject result;
        try {
            if (eventParams == null) {
                JSONObject json = JSON.build();
                AppConfig appConfig = Analytics.config;
                // Without a config, app_id is written as an empty string and the second id key is
                // left out.
                if (appConfig == null) {
                    JSON.putObject(json, "app_id", appConfig == null ? "" : appConfig.id);
                } else {
                    JSON.putObject(json, "app_id", appConfig.id);
                    JSON.putObject(json, "tiktok_app_id", appConfig == null ? new BigInteger("0") : appConfig.tiktokAppId);
                }
                if (testMode) {
                    JSON.putObject(json, "test_event_code", Analytics.getAppId());
                    testEventSent = true;
                }
                JSON.putObject(json, "event_source", "APP_EVENTS_SDK");
                eventParams = json;
            } else if (testMode != testEventSent) {
                if (testMode) {
                    JSON.putObject(eventParams, "test_event_code", Analytics.getAppId());
                    testEventSent = true;
                } else {
                    eventParams.remove("test_event_code");
                    testEventSent = false;
                }
            }
            result = eventParams;
        } catch (Throwable ignored) {
            result = eventParams;
        }
        // If building failed before anything was cached, an empty object is cached, so this method
        // never returns null.
        if (result == null) {
            result = JSON.build();
            eventParams = result;
        }
        // The timestamp is rewritten on the shared cached object at every call.
        JSON.putObject(result, "timestamp", DateFormatter.format(new Date()));
        return result;
    }

    public static JSONObject getRequestHeader() {
        if (cachedHeader == null) {
            JSONObject header = JSON.build();
            try {
                // Parsing the string form makes a separate copy, so adding app_namespace below
                // does not change cachedBaseInfo.
                JSONObject base = JSON.build(buildBaseInfo(null).toString());
                JSONObject app = JSON.getJsonObject(base, "app");
                if (app == null) {
                    app = JSON.build();
                }
                JSON.putObject(app, "app_namespace", SdkState.getNamespace());
                JSON.putObject(header, "app", app);
                JSON.putObject(header, "library", JSON.getJsonObject(base, "library"));
                JSON.putObject(header, "device", buildSessionInfo(JSON.getJsonObject(base, "device")));
                JSON.putObject(header, "log_extra", null);
                // If any step above throws, cachedHeader stays null, this call returns null and
                // the next call tries again.
                cachedHeader = header;
                JSON.putObject(header, "timestamp", DateFormatter.format(new Date()));
            } catch (Throwable ignored) {}
            return cachedHeader;
        } else {
            // Later calls refresh only the session fields inside device and the timestamp.
            JSON.putObject(cachedHeader, "device", buildSessionInfo(JSON.getJsonObject(cachedHeader, "device")));
            JSON.putObject(cachedHeader, "timestamp", DateFormatter.format(new Date()));
            return cachedHeader;
        }
    }

    public static JSONObject buildBaseInfo(TrackingState state) {
        // The payload is assembled once. Each section sits in its own try block, so a failure in
        // one section leaves the others in place.
        if (cachedBaseInfo == null) {
            long startTime = System.currentTimeMillis();

            // GAID extraction
            TaskRecord adIdInfo = null;
            try {
                // The advertising id fetch is bracketed by did_start and did_end events. The end
                // event carries the elapsed milliseconds and whether a non-empty id came back.
                Analytics.getMonitor().track("did_start", SessionUtils.buildTimestamp(startTime));

                if (Analytics.config != null) {
                    adIdInfo = AdIdHelper.fetchAdId(Analytics.getContext());
                }

                long endTime = System.currentTimeMillis();
                JSONObject endPayload = SessionUtils.buildTimestamp(endTime);
                JSON.putLong(endPayload, "latency", endTime - startTime);
                JSON.putBoolean(endPayload, "success", adIdInfo != null && !TextUtils.isEmpty((String) adIdInfo.payload));
                Analytics.getMonitor().track("did_end", endPayload);
            } catch (Throwable ignored) {}

            // App info
            JSONObject app = JSON.build();
            try {
                AppConfig appConfig = Analytics.config;
                if (appConfig != null) {
                    JSON.putObject(app, "id", appConfig == null ? "" : appConfig.id);
                }
                if (TextUtils.isEmpty(SdkState.appName)) {
                    SdkState.loadAppName();
                }
                String appName = SdkState.appName;
                JSON.putObject(app, "name", appName == null ? "" : appName);
                JSON.putObject(app, "namespace", SdkState.getNamespace());
                JSON.putObject(app, "version", SdkState.getVersion());
                StringBuilder buildStr = new StringBuilder();
                // The build number comes from the same loader as the app name and is reloaded
                // while it is 0.
                if (SdkState.build == 0) {
                    SdkState.loadAppName();
                }
                buildStr.append(SdkState.build);
                buildStr.append("");
                JSON.putObject(app, "build", buildStr.toString());
                JSON.putObject(app, "tiktok_app_id", Analytics.getAppId());
                // One random session id is kept in SdkState for the process, so every payload
                // shares it.
                if (TextUtils.isEmpty(SdkState.appSessionId)) {
                    try {
                        SdkState.appSessionId = UUID.randomUUID().toString();
                    } catch (Throwable ignored2) {}
                }
                JSON.putObject(app, "app_session_id", SdkState.appSessionId);
                JSON.putObject(app, "anonymous_id", AnonymousIdHolder.instance.anonymousId);
            } catch (Throwable ignored) {}

            // Device info
            JSONObject device = JSON.build();
            try {
                JSON.putObject(device, "platform", "Android");
                JSON.putObject(device, "os_version", SdkState.getOsVersion());
                if (adIdInfo != null) {
                    JSON.putObject(device, "gaid", (String) adIdInfo.payload);
                }
                putDeviceInfo(device);
            } catch (Throwable ignored) {}

            // Assemble
            JSONObject info = JSON.build();
            JSON.putObject(info, "app", app);
            JSON.putObject(info, "device", device);

            // Google Play Referrer
            try {
                // The referrer is loaded lazily, and the ad object is added only when a referrer
                // is available.
                if (SdkState.referrer == null) {
                    SdkState.loadReferrer();
                }
                if (SdkState.referrer != null) {
                    JSONObject ad = JSON.build();
                    if (SdkState.referrer == null) {
                        SdkState.loadReferrer();
                    }
                    JSON.putObject(ad, "gp_referrer", (String) SdkState.referrer.payload);
                    JSON.putObject(info, "ad", ad);
                }
            } catch (Throwable ignored) {}

            try {
                JSON.putObject(info, "ip", SdkState.getIp());
                if (TextUtils.isEmpty(SdkState.userAgent)) {
                    SdkState.loadUserAgent();
                }
                String ua = SdkState.userAgent;
                if (ua != null) {
                    JSON.putObject(info, "user_agent", ua);
                }
            } catch (Throwable ignored) {}

            // Only the language code is stored here, unlike the device locale taken from
            // SdkState.getLocale.
            JSON.putObject(info, "locale", Locale.getDefault().getLanguage());

            JSONObject library = JSON.build();
            JSON.putObject(library, "name", "tiktok/" + SdkState.getSdkName());
            JSON.putObject(library, "version", "1.6.0");
            JSON.putObject(info, "library", library);
            cachedBaseInfo = info;
        }
        // Applied on every call, including cached ones, so the version keys follow the latest
        // state argument.
        putOsVersion(cachedBaseInfo, state);
        return cachedBaseInfo;
    }

    public static final void handleCoroutineException(CoroutineContextMap context, Throwable exception) {
        // A DispatchFailure is unwrapped so that handlers see the underlying exception.
        if (exception instanceof DispatchFailure) {
            exception = ((DispatchFailure) exception).wrapped;
        }
        try {
            ExceptionHandler handler = (ExceptionHandler) context.get(HandlerKey.INSTANCE);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            // When the handler itself throws something other than the original exception, the
            // handler's error is wrapped with the original added as suppressed. Then both paths go
            // to handleUncaught.
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ExceptionUtils.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineSupport.handleUncaught(context, exception);
            return;
        }
        // Reached when the context has no handler.
        CoroutineSupport.handleUncaught(context, exception);
    }

    public static ArrayList newArrayList(Object... elements) {
        int length = elements.length;
        Equality.checkNonNegative(length, "arraySize");
        // Capacity is n + 5 + n/10, so 20 elements reserve 27 slots; saturatedCast bounds the long
        // sum.
        int capacity = NumberUtils.saturatedCast(length + 5L + length / 10);
        ArrayList list = new ArrayList<>(capacity);
        Collections.addAll(list, elements);
        return list;
    }

    public static final byte[] readBytes(InputStream input) {
        try {
            // The buffer starts at 8192 bytes or at available(), whichever is larger. Any
            // throwable, IOException included, is rethrown without being declared.
            ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
            copyStream(input, output);
            return output.toByteArray();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Reads the flag int written by writeNullableParcelable; any non-zero value means a
        // payload follows. The two methods must be used as a pair.
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    public static List reverse(List list) {
        if (list instanceof ImmutableListBase) {
            return ((ImmutableListBase) list).reverse();
        }
        // Reversing a ReversedList returns its forward list, so reversing twice gives back the
        // first list.
        if (list instanceof ReversedList) {
            return ((ReversedList) list).forward;
        }
        if (list instanceof RandomAccess) {
            return new RandomAccessReversedList(list);
        }
        return new ReversedList(list);
    }

    public static final void throwOnFailure(Object result) {
        try {
            // A Failure has its exception rethrown unchecked; any other value returns normally.
            if (result instanceof Failure) {
                throw ((Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static AbstractList transform(List list, ElementMapper mapper) {
        // A RandomAccess input gets the random-access wrapper; every other list gets the
        // sequential one.
        if (list instanceof RandomAccess) {
            return new MappedRandomAccessList(list, mapper);
        }
        return new MappedSequentialList(list, mapper);
    }

    public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
            return;
        }
        parcel.writeInt(0);
    }

    // -- / Serialization helpers / -- //

    @Override
    public ElementEncoder beginStructure(SerialDescriptor descriptor) {
        // Returning this sends the elements of nested structures through the same encoder;
        // endStructure does nothing.
        return this;
    }

    /**
     * Hook called before each element is written; it does nothing here.
     */
    public void requireDescriptor(SerialDescriptor serialDescriptor, int n) {
    }

    public int getDefaultMargin() {
        // Margin used by createEntry when the hints hold no MARGIN entry.
        return 10;
    }

    @Override
    public Encoder encodeInline(SerialDescriptor serialDescriptor) {
        return this;
    }

    @Override
    public void encodeIntElement(int n, int n2, SerialDescriptor serialDescriptor) {
        requireDescriptor(serialDescriptor, n);
        encodeInt(n2);
    }

    @Override
    public void encodeFloatElement(SerialDescriptor serialDescriptor, int n, float f) {
        requireDescriptor(serialDescriptor, n);
        encodeFloat(f);
    }

    /**
     * The message names the value's class and this encoder's class. Primitives arrive boxed, so
     * encodeInt(5) reports Integer.
     */
    public void unsupported(Object object) {
        throw new UnsupportedTypeException("Non-serializable " + ClassNames.nameOf(object.getClass()) + " is not supported by " + ClassNames.nameOf(this.getClass()) + " encoder");
    }

    @Override
    public void encodeNull() {
        throw new UnsupportedTypeException("'null' is not supported by default");
    }

    @Override
    public void encodeChar(char c) {
        this.unsupported(c);
    }

    @Override
    public void encodeEnum(SerialDescriptor serialDescriptor, int n) {
        this.unsupported(n);
    }

    @Override
    public void encodeString(String string) {
        this.unsupported(string);
    }

    @Override
    public void encodeInt(int n) {
        this.unsupported(n);
    }

    @Override
    public void encodeFloat(float f) {
        this.unsupported(f);
    }

    @Override
    public void encodeLong(long l) {
        this.unsupported(l);
    }

    @Override
    public void encodeDouble(double d) {
        this.unsupported(d);
    }

    @Override
    public void encodeShort(short s) {
        this.unsupported(s);
    }

    @Override
    public void encodeByte(byte by) {
        this.unsupported(by);
    }

    @Override
    public void encodeBoolean(boolean bl) {
        this.unsupported(bl);
    }

    @Override
    public void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int n, KSerializer kSerializer, Object object) {
        this.requireDescriptor(serialDescriptor, n);
        // A nullable serializer receives null itself. Otherwise a null value goes to encodeNull,
        // which throws by default.
        if (kSerializer.getDescriptor().isNullable()) {
            this.encodeSerializableValue(kSerializer, object);
        } else if (object == null) {
            this.encodeNull();
        } else {
            this.encodeSerializableValue(kSerializer, object);
        }
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor serialDescriptor, int n, KSerializer kSerializer, Object object) {
        this.requireDescriptor(serialDescriptor, n);
        this.encodeSerializableValue(kSerializer, object);
    }

    @Override
    public void endStructure(SerialDescriptor serialDescriptor) {
    }

    @Override
    public void encodeByteElement(EncodingBuffer encodingBuffer, int n, byte by) {
        this.requireDescriptor(encodingBuffer, n);
        this.encodeByte(by);
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor serialDescriptor, int n, boolean bl) {
        this.requireDescriptor(serialDescriptor, n);
        this.encodeBoolean(bl);
    }

    @Override
    public void encodeCharElement(EncodingBuffer encodingBuffer, int n, char c) {
        this.requireDescriptor(encodingBuffer, n);
        this.encodeChar(c);
    }

    @Override
    public void encodeStringElement(SerialDescriptor serialDescriptor, int n, String string) {
        this.requireDescriptor(serialDescriptor, n);
        this.encodeString(string);
    }

    @Override
    public void encodeShortElement(EncodingBuffer encodingBuffer, int n, short s) {
        this.requireDescriptor(encodingBuffer, n);
        this.encodeShort(s);
    }

    @Override
    public void encodeLongElement(SerialDescriptor serialDescriptor, int n, long l) {
        this.requireDescriptor(serialDescriptor, n);
        this.encodeLong(l);
    }

    @Override
    public Encoder encodeInlineElement(EncodingBuffer encodingBuffer, int n) {
        this.requireDescriptor(encodingBuffer, n);
        // Inline encoding gets the descriptor of element n.
        return this.encodeInline(encodingBuffer.getElementDescriptor(n));
    }

    @Override
    public void encodeDoubleElement(EncodingBuffer encodingBuffer, int n, double d) {
        this.requireDescriptor(encodingBuffer, n);
        this.encodeDouble(d);
    }

    // -- / EntryFactory / -- //

    @Override
    public PixelGrid createEntry(String contents, int ec, EnumMap hints) {
        // Empty contents log a warning and return null instead of a grid.
        if (contents.isEmpty()) {
            Preconditions3.warn("Found empty contents");
            return null;
        }
        int margin = this.getDefaultMargin();
        if (hints.containsKey(BarcodeHint.MARGIN)) {
            // The hint is parsed from its string form, so a value that is not a number throws
            // NumberFormatException.
            margin = Integer.parseInt(hints.get(BarcodeHint.MARGIN).toString());
        }
        boolean[] padding = this.encodeBits(contents);
        int n = padding.length;
        int n2 = n + margin;
        // The width is at least 200 and the height is 200. Each bit gets floor(width / (bits +
        // margin)) columns, and the start offset centres the bars. For example, 50 bits and margin
        // 10 give module 3 and offset (200 - 150) / 2 = 25.
        int n3 = Math.max(200, n2);
        int n4 = Math.max(1, 200);
        int n5 = n3 / n2;
        int n6 = (n3 - n * n5) / 2;
        PixelGrid adrotator = new PixelGrid(n3, n4);
        for (int i = 0; i < n; ++i) {
            if (padding[i]) {
                // Each true bit fills a full-height rectangle one module wide; false bits only
                // advance the offset.
                adrotator.fillRect(n6, 0, n5, n4);
            }
            n6 += n5;
        }
        return adrotator;
    }

    // Abstract methods
    public abstract boolean[] encodeBits(String contents);

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
