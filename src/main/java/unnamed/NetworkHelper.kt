/*
 * Gathers network, view-inspection and collection helpers in the companion of an abstract class
 * whose only abstract member is setPosition. The request path runs sendRequest, then an optional
 * HMAC signature, then gzipBody, then openPostConnection and readStream. It then reports timing
 * and error codes through Analytics, and reportGzipError covers bodies that could not be encoded.
 * The view helpers walk a View hierarchy recursively through weak references, and getMainHandler
 * lazily supplies the shared main-thread Handler that attachViewTracker posts work to. The other
 * functions convert between flows, channels, executors and dispatchers or build read-only
 * collections, and the companion settings are global to every caller.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.tiktok.util.JSON
import io.bidmachine.ads.networks.adaptiverendering.f
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.HttpsURLConnection
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject

abstract class NetworkHelper {

    companion object {
        @Volatile
        var enabled: Boolean = true
        var logEnabled: Boolean = false

        /**
         * Connect timeout for ordinary endpoints. sendRequest triples it for the read timeout, so
         * the default 10000 ms gives a 30000 ms read timeout.
         */
        @Volatile
        var defaultTimeoutMs: Int = 10000

        /**
         * Used instead of defaultTimeoutMs for the config, cache-config and ddl endpoints; the
         * default 2000 ms gives a 6000 ms read timeout.
         */
        @Volatile
        var configTimeoutMs: Int = 2000

        var maxRetries: Int = 3
        var retryDelayMs: Long = 3000
        var maxDelayMs: Long = 30000

        /**
         * Created on the first getMainHandler call; volatile so the double-checked lock there sees
         * a fully published Handler.
         */
        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        /**
         * Compresses the UTF-8 bytes of body with gzip and records the bytes, the elapsed time and
         * any failure in a MediaSourceInfo instead of throwing. A null or empty body returns at
         * once with an error and no bytes. A failure while writing lands in error, and a failure
         * while taking the bytes lands in writeError, so reportGzipError can report the two
         * separately.
         */
        fun gzipBody(body: String?): MediaSourceInfo {
            val info = MediaSourceInfo()
            val start = SystemClock.elapsedRealtime()
            if (TextUtils.isEmpty(body)) {
                info.elapsedMs = SystemClock.elapsedRealtime() - start
                info.error = Exception("request body is empty")
                return info
            }
            var gos: GZIPOutputStream? = null
            var bos: ByteArrayOutputStream? = null
            try {
                bos = ByteArrayOutputStream()
                gos = GZIPOutputStream(bos)
                gos.write(body!!.toByteArray(Charset.forName("UTF-8")))
            } catch (e: Throwable) {
                info.error = e
            } finally {
                // The gzip stream goes to closeQuietly before the bytes are taken, because a
                // GZIPOutputStream writes its trailer only when finished or closed; reading the
                // buffer earlier would give an incomplete stream.
                VerifyView.closeQuietly(gos)
                if (bos != null) {
                    try {
                        info.bytes = bos.toByteArray()
                    } catch (e: Throwable) {
                        info.writeError = e
                    }
                    VerifyView.closeQuietly(bos)
                }
            }
            info.elapsedMs = SystemClock.elapsedRealtime() - start
            return info
        }

        /**
         * Walks the hierarchy below viewRef and returns its depth, counting a leaf as 1 and a
         * ViewGroup as one more than its deepest child; a group holding a group that holds a
         * TextView returns 3. It returns 0 when the activity is gone, finishing or destroyed, when
         * the view was collected, or when anything throws. For each view it posts a TaskRunnable
         * to the main handler when DebugFlags.anrTracking is set, and a TaskDispatcher for a
         * WebView when webViewTracking is set.
         */
        fun attachViewTracker(
            viewRef: WeakReference<View?>,
            activityRef: WeakReference<Activity?>
        ): Int {
            return try {
                val act = activityRef.get()
                // The activity is checked on every recursive call, so children visited after it
                // starts finishing count as 0.
                if (act == null || act.isFinishing || act.isDestroyed) {
                    return 0
                }
                val view = viewRef.get() ?: return 0
                if (DebugFlags.anrTracking) {
                    getMainHandler().post(
                        TaskRunnable(
                            11,
                            viewRef,
                            activityRef
                        )
                    )
                }

                if (DebugFlags.webViewTracking && view is WebView) {
                    getMainHandler().post(TaskDispatcher(view, 9))
                }
                var viewDepth = 1
                if (view is ViewGroup) {
                    val childCount = view.childCount
                    for (i in 0 until childCount) {
                        val childView = view.getChildAt(i)
                        val childRef = WeakReference(childView)
                        viewDepth = max(attachViewTracker(childRef, activityRef) + 1, viewDepth)
                    }
                    // A ViewGroup holds only one hierarchy listener, so this replaces any listener
                    // set earlier on the group.
                    view.setOnHierarchyChangeListener(ViewHierarchyListener(activityRef))
                }
                viewDepth
            } catch (e: Throwable) {
                0
            }
        }

        /**
         * Double-checked locking on the NetworkHelper class. The unlocked first check skips the
         * lock once the handler exists, and the second check inside the lock stops two threads
         * from both creating one.
         */
        fun getMainHandler(): Handler {
            if (mainHandler == null) {
                synchronized(NetworkHelper::class.java) {
                    if (mainHandler == null) {
                        mainHandler = Handler(Looper.getMainLooper())
                    }
                }
            }
            return mainHandler!!
        }

        /**
         * Serializes a view and its descendants into JSON with class name, screen position,
         * measured size and scroll offsets, plus text and font size for a TextView. depth is a
         * budget that drops by one per level. At depth 1 only the view itself is described, so a
         * ViewGroup there gets an array of empty child objects. A depth of 0 or less returns an
         * empty object, and any exception, including a null reference, returns the fields written
         * before it.
         */
        fun dumpViewTree(depth: Int, viewRef: WeakReference<View?>?): JSONObject {
            val o = JSON.build()
            if (depth <= 0) {
                return o
            }
            try {
                val view = viewRef!!.get()!!
                JSON.putObject(o, "class_name", view.javaClass.canonicalName)
                if (view is TextView) {
                    val text = if (view.text != null) view.text.toString() else ""
                    var maskText: String? = text
                    if (!TextUtils.isEmpty(maskText)) {
                        // Each match of the DebugFlags pattern is replaced by EscapeHelper.escape
                        // of the matched text. With no pattern the text is kept as is. If the
                        // pattern fails to compile or a replacement throws, the text becomes an
                        // empty string.
                        val maskPattern = DebugFlags.maskPattern
                        maskText = try {
                            if (!TextUtils.isEmpty(maskPattern) && !TextUtils.isEmpty(text)) {
                                val sb = StringBuffer()
                                val matcher = Pattern.compile(maskPattern).matcher(text)
                                while (matcher.find()) {
                                    val value = matcher.group()
                                    val masked = EscapeHelper.escape(value)
                                    matcher.appendReplacement(sb, masked)
                                }
                                matcher.appendTail(sb)
                                sb.toString()
                            } else {
                                text
                            }
                        } catch (e: Throwable) {
                            ""
                        }
                    }
                    JSON.putObject(o, "text", maskText)
                    JSON.putDouble(o, "font_size", view.textSize.toDouble())
                }
                // getLocationOnScreen gives absolute screen pixels, not offsets within the parent.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                JSON.putInt(o, "left", location[0])
                JSON.putInt(o, "top", location[1])
                JSON.putInt(o, "width", view.measuredWidth)
                JSON.putInt(o, "height", view.measuredHeight)
                JSON.putInt(o, "scroll_x", view.scrollX)
                JSON.putInt(o, "scroll_y", view.scrollY)
                if (view is ViewGroup) {
                    val childViews = JSON.buildArr()
                    val childCount = view.childCount
                    for (i in 0 until childCount) {
                        JSON.putArr(
                            childViews,
                            dumpViewTree(depth - 1, WeakReference(view.getChildAt(i)))
                        )
                    }
                    JSON.putObject(o, "child_views", childViews)
                }
                return o
            } catch (e: Throwable) {
            }
            return o
        }

        /**
         * Computes the same depth as attachViewTracker without any side effects. A non-group view
         * is 1, an empty ViewGroup is 1, and a group is 1 plus its deepest child. A collected view
         * or any exception gives 0.
         */
        fun viewTreeDepth(viewRef: WeakReference<View?>): Int {
            try {
                val view = viewRef.get() ?: return 0
                if (view is ViewGroup) {
                    var viewDepth = 1
                    val group = view
                    val childCount = group.childCount
                    for (i in 0 until childCount) {
                        val childRef = WeakReference(group.getChildAt(i))
                        viewDepth = max(viewTreeDepth(childRef) + 1, viewDepth)
                    }
                    return viewDepth
                }
                return 1
            } catch (e: Throwable) {
            }
            return 0
        }

        /**
         * Drains the flow's buffer into out until the flow is closed, requesting more whenever the
         * buffer is exhausted, and returns the running byte count. That count grows by the buffer
         * size before each copy. A negative limit is reported through ErrorReporter and yields
         * null. A buffer that empties inside the copy loop, or a read size out of range, is logged
         * and also yields null.
         */
        suspend fun copyTo(flow: FlowCollector, out: OutputStream, limit: Long): Long? {
            return if (limit < 0L) {
                ErrorReporter.throwIllegalArgument(
                    RouteLogFormatter.withPrefix(
                        limit,
                        "Limit shouldn't be negative: "
                    )
                )
                null
            } else {
                var offset = 0L
                while (!flow.isClosed) {
                    if (flow.buffer().exhausted()) {
                        flow.request(1)
                    }
                    offset += flow.buffer().size

                    var remaining = flow.buffer().size
                    Buffers.checkBounds(flow.buffer().size, remaining)
                    // Each pass copies at most the head segment's readable bytes, from pos up to
                    // its limit, then skips them so the next segment becomes the head. For
                    // example, with 10000 remaining and a segment spanning 0 to 8192, it copies
                    // 8192 and leaves 1808.
                    while (remaining > 0L) {
                        if (flow.buffer().exhausted()) {
                            Preconditions3.logError("Buffer is empty")
                            return null
                        }
                        val segment = flow.buffer().head!!
                        val data = segment.data
                        val pos = segment.pos
                        val toCopy =
                            min(remaining, segment.limit - pos.toLong()).toInt()
                        out.write(data, pos, toCopy)
                        remaining -= toCopy.toLong()
                        val read = toCopy
                        if (read != 0) {
                            if (read < 0) {
                                Log2.logError("Returned negative read bytes count")
                                return null
                            }
                            if (read > segment.segmentSize()) {
                                Log2.logError("Returned too many bytes")
                                return null
                            }
                            flow.buffer().skip(toCopy.toLong())
                        }
                    }
                }
                offset
            }
        }

        /**
         * Feeds buffered flow data into channel through a ChannelReadBlock that shares the
         * StateRef counter with this loop. It stops when that counter reaches limit or the flow
         * closes. A negative limit is reported and gives null. An already closed flow rethrows its
         * stored error or returns 0. After the loop any error held by the flow is rethrown;
         * otherwise the counter's value is returned.
         */
        suspend fun readFromChannel(
            flow: FlowCollector,
            channel: FileChannel,
            limit: Long
        ): Long? {
            return if (limit < 0L) {
                ErrorReporter.throwIllegalArgument(
                    RouteLogFormatter.withPrefix(
                        limit,
                        "Limit shouldn't be negative: "
                    )
                )
                null
            } else if (flow.isClosed) {
                val error = flow.error()
                if (error != null) throw error
                0L
            } else {
                val offset = StateRef()
                val visitor = ChannelReadBlock(limit, offset, channel)
                while (offset.value < limit) {
                    if (flow.isClosed) {
                        break
                    }
                    // readFromBuffer runs only when request(1) reports that data became available.
                    if (flow.request(1)) {
                        SdkUtils.readFromBuffer(flow.buffer(), visitor)
                    }
                }
                val error = flow.error()
                if (error != null) throw error
                offset.value
            }
        }

        fun createWrapper(supplier: ValueSupplier): LazyValue {
            return LazyValue(supplier)
        }

        /**
         * Returns the wrapped value of an InlineValue, and anything else, null included,
         * unchanged.
         */
        fun unwrapInline(value: Any?): Any? {
            val inlineValue = value as? InlineValue
            return if (inlineValue != null) inlineValue.value else value
        }

        /**
         * Picks a lazy holder by the ordinal of type: 0 gives a LazyValue, 1 a ValueHolder and 2
         * an UnsafeLazy. The last two are seeded with the initializer and the UninitializedValue
         * marker. Any other ordinal returns null.
         */
        fun createAdapter(
            type: AdapterType,
            initializer: ValueSupplier
        ): LazyValue2? {
            val lazyImpl: LazyValue2? = when (type.ordinal) {
                0 -> LazyValue(initializer)
                1 -> {
                    val holder = ValueHolder()
                    holder.initializer = initializer
                    holder.value = UninitializedValue.INSTANCE
                    holder
                }

                2 -> {
                    val unsafeLazy = UnsafeLazy()
                    unsafeLazy.initializer = initializer
                    unsafeLazy.value = UninitializedValue.INSTANCE
                    unsafeLazy
                }
                else -> {
                    f.c()
                    null
                }
            }
            return lazyImpl
        }

        /**
         * Reads the whole stream as UTF-8, joins the lines with their line breaks removed, and
         * trims the result. Any failure is logged through NetLog and yields null. The reader is
         * handed to closeQuietly in every case.
         */
        fun readStream(`is`: InputStream): String? {
            var reader: BufferedReader? = null
            return try {
                reader = BufferedReader(InputStreamReader(`is`, "UTF-8"))
                val sb = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                sb.toString().trim()
            } catch (t: Throwable) {
                NetLog.log(1, "HttpRequestUtil", t)
                null
            } finally {
                VerifyView.closeQuietly(reader)
            }
        }

        /**
         * Tracks a gzip_err event with code -1 and the compression duration. Its err_msg is the
         * error's message, followed by writeError's message after "==" when that is present.
         * Failures while building or sending the event are swallowed.
         */
        fun reportGzipError(
            info: MediaSourceInfo
        ) {
            try {
                val params: JSONObject = SessionUtils.createBaseParams(
                    null
                )
                JSON.putInt(params, "code", -1)
                JSON.putLong(params, "duration", info.elapsedMs)
                var msg = "" + (if (info.error == null) "" else (info.error as Throwable).message)
                if (info.writeError != null) {
                    msg = msg + "==" + ((info.writeError as Throwable).message)
                }
                JSON.putObject(params, "err_msg", msg)
                Analytics.get().track("gzip_err", params)
            } catch (t: Throwable) {
            }
        }

        /**
         * Posts body to url and returns an ApiResponse whose code, httpStatus and message start as
         * -1, -1 and the URL, so a failed call still shows its target. The steps run in order:
         * timeouts, signature, encoding, one redirect, JSON parsing, then a network_req event.
         * Every failure is caught into response.error rather than thrown, including a null headers
         * map.
         */
        fun sendRequest(
            url: String?,
            headers: MutableMap<String, String>?,
            body: String?,
            includeSignature: Boolean
        ): ApiResponse {
            val options = RequestOptions2()
            options.useGzip = true
            options.connectTimeoutMs = -1
            options.readTimeoutMs = -1

            // Config, cache-config and ddl endpoints get configTimeoutMs and all others
            // defaultTimeoutMs, with the read timeout three times the connect timeout. A null url
            // throws here and falls back to 2000 ms connect and 5000 ms read.
            try {
                if (!url!!.contains("/api/v1/app_sdk/cache/config") && !url.contains("/api/v1/app_sdk/ddl") && !url.contains(
                        "/api/v1/app_sdk/config"
                    )
                ) {
                    options.connectTimeoutMs = defaultTimeoutMs
                    options.readTimeoutMs =
                        3 * defaultTimeoutMs
                } else {
                    options.connectTimeoutMs = configTimeoutMs
                    options.readTimeoutMs =
                        3 * configTimeoutMs
                }
            } catch (_: Throwable) {
                options.connectTimeoutMs = 2000
                options.readTimeoutMs = 5000
            }
            val requestStart = SystemClock.elapsedRealtime()
            val response = ApiResponse()
            response.code = -1
            response.httpStatus = -1
            response.message = url
            var connection: HttpsURLConnection? = null
            var os: OutputStream? = null

            try {
                // The signature is a Base64 HMAC-SHA256 of the body, keyed by the configured
                // secret. If signing fails the header is set to an empty string, which
                // openPostConnection skips, so nothing is sent. When not signing, any earlier
                // signature left in the caller's headers map is removed.
                if (includeSignature) {
                    var signature = ""
                    try {
                        val secretKey = Analytics.config.secretKey
                        val signingKey = SecretKeySpec(secretKey.toByteArray(), "HmacSHA256")
                        val mac = Mac.getInstance("HmacSHA256")
                        mac.init(signingKey)
                        val digest = mac.doFinal(body!!.toByteArray())
                        signature = Base64.encodeToString(digest, Base64.NO_WRAP)
                    } catch (_: Throwable) {
                    }
                    headers!!["X-TT-Signature"] = signature
                } else {
                    headers!!.remove("X-TT-Signature")
                }

                // Compressed bytes are preferred. If gzip produced nothing, the plain UTF-8 body
                // is sent and useGzip is cleared, so no Content-Encoding header goes out.
                // Content-Length matches the bytes written: a 1200-byte body that compresses to
                // 400 bytes is sent with Content-Length 400.
                val gz: MediaSourceInfo = gzipBody(body)
                var bodyBytes: ByteArray? = gz.bytes as ByteArray?
                var contentLengthHeader = "0"
                val length = bodyBytes?.size ?: 0
                if (length > 0) {
                    contentLengthHeader = length.toString()
                } else {
                    options.useGzip = false
                    bodyBytes = try {
                        val plain = body!!.toByteArray(Charset.forName("UTF-8"))
                        contentLengthHeader = plain.size.toString()
                        plain
                    } catch (_: Throwable) {
                        null
                    }
                }
                // When neither encoding produced bytes, the gzip failure is reported and an empty
                // body with Content-Length 0 is sent instead of aborting.
                if (bodyBytes == null || bodyBytes.isEmpty()) {
                    reportGzipError(gz)
                    bodyBytes = ByteArray(0)
                }
                connection = openPostConnection(url, headers, options, contentLengthHeader)
                os = connection.outputStream
                os!!.write(bodyBytes)
                os.flush()

                var httpStatus = connection.responseCode
                if (httpStatus != HttpURLConnection.HTTP_OK) {
                    // A 301, 302, 303 or 307 is followed once, posting the same headers and body
                    // to the Location URL; a second redirect is not followed.
                    if (httpStatus == HttpURLConnection.HTTP_MOVED_TEMP
                        || httpStatus == HttpURLConnection.HTTP_MOVED_PERM
                        || httpStatus == HttpURLConnection.HTTP_SEE_OTHER
                        || httpStatus == 307
                    ) {
                        val redirect = connection.getHeaderField("Location")
                        VerifyView.disconnect(connection)
                        connection = openPostConnection(redirect, headers, options, contentLengthHeader)
                        os = connection!!.outputStream
                        os!!.write(bodyBytes)
                        os!!.flush()
                    }
                }
                // The status is read again so that it reflects the redirected connection when
                // there was one. Only a 200 body is parsed, and response.code comes from its JSON
                // "code" field, or -1 if that field is absent.
                httpStatus = connection!!.responseCode
                response.httpStatus = httpStatus
                if (httpStatus == HttpURLConnection.HTTP_OK) {
                    val raw: String? = readStream(connection!!.inputStream)
                    val obj: JSONObject? = JSON.build(raw)
                    if (obj != null) {
                        response.body = obj
                        response.code = JSON.getInt(obj, "code", -1)
                    }
                }
            } catch (e: Throwable) {
                response.error = e
                NetLog.log(1, "HttpRequestUtil", e)
            } finally {
                VerifyView.closeQuietly(os)
                VerifyView.disconnect(connection)
            }
            // The duration spans signing, compression, connection, any redirect and reading the
            // response.
            response.durationMs = SystemClock.elapsedRealtime() - requestStart

            try {
                // Requests to the monitor path are not reported. err_code is the API code on HTTP
                // 200 and the HTTP status otherwise: a 503 gives 503, while a 200 with code 0
                // gives 0. An empty error message is sent as "unknown".
                if (!TextUtils.isEmpty(response.message) && !response.message!!
                        .contains("/api/v1/app_sdk/monitor")
                ) {
                    val path = Uri.parse(response.message).path
                    val params: JSONObject = SessionUtils.createBaseParams(
                        null
                    )
                    JSON.putInt(params, "result", if (!response.isSuccess) 1 else 0)
                    var code = response.code
                    if (code == -1 && response.body != null) {
                        code = JSON.getInt(response.body, "code", -1)
                        response.code = code
                    }
                    val status = response.httpStatus
                    JSON.putInt(params, "err_code", if (status == 200) code else status)
                    var errMsg = JSON.getString(response.body, "message", "")
                    if (response.error != null) {
                        val builder = ListFactory.newBuilder(errMsg, "==")
                        errMsg = TextFormat.formatThrowable(
                            (response.error)!!, builder
                        )
                    }
                    JSON.putObject(params, "err_msg", if (TextUtils.isEmpty(errMsg)) "unknown" else errMsg)
                    JSON.putLong(params, "duration", response.durationMs)
                    JSON.putObject(params, "path", path)
                    JSON.putObject(params, "req_id", JSON.getString(response.body, "request_id"))
                    Analytics.get().track("network_req", params)
                }
            } catch (_: Throwable) {
            }
            return response
        }

        /**
         * Opens an HTTPS POST connection and connects it before returning, so the caller can write
         * the body straight away. A timeout of -1 keeps the connection's own default. Header
         * entries with a null or empty key or value are skipped. Content-Encoding gzip is added
         * only when useGzip is set. A non-HTTPS URL fails the cast and throws to the caller.
         */
        fun openPostConnection(
            url: String?,
            headers: MutableMap<*, *>?,
            options: RequestOptions2,
            contentLength: String?
        ): HttpsURLConnection {
            val connection = URL(url).openConnection() as HttpsURLConnection
            connection.setRequestMethod("POST")
            if (options.connectTimeoutMs != -1) {
                connection.setConnectTimeout(options.connectTimeoutMs)
            }
            if (options.readTimeoutMs != -1) {
                connection.setReadTimeout(options.readTimeoutMs)
            }
            connection.setDoInput(true)
            connection.setUseCaches(false)
            connection.setDoOutput(true)
            connection.setRequestProperty("Content-Length", contentLength)
            if (headers != null && !headers.isEmpty()) {
                val iterator = headers.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key as String?
                    val value = entry.value as String?
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        connection.setRequestProperty(key, value)
                    }
                }
            }
            if (options.useGzip) {
                connection.setRequestProperty("Content-Encoding", "gzip")
            }
            connection.connect()
            return connection
        }




        /**
         * Appends value to builder. A transformer, when given, decides the text entirely. A Char
         * is appended as a character, and any other non-CharSequence through toString. A
         * CharSequence or null is appended as is, and StringBuilder writes null as "null".
         */
        fun appendValue(
            builder: StringBuilder,
            value: Any?,
            transformer: ((Any?) -> CharSequence)?
        ) {
            if (transformer != null) {
                builder.append(transformer.invoke(value))
                return
            }
            if (value != null) {
                if (value !is CharSequence) {
                    if (value is Char) {
                        builder.append(value)
                        return
                    }
                    val text = value.toString()
                    builder.append(text)
                    return
                }
            }
            builder.append(value as CharSequence?)
        }

        /**
         * Reuses the executor behind a CloseableExecutorScope when it has one, and otherwise wraps
         * the dispatcher in a DispatcherExecutor. asDispatcher unwraps that wrapper again, so
         * converting back and forth does not stack wrappers.
         */
        fun asExecutor(
            dispatcher: CoroutineContextElement
        ): Executor {
            val executor = if (dispatcher is CloseableExecutorScope) dispatcher.getExecutor() else null
            return if (executor != null) executor else DispatcherExecutor(dispatcher)
        }

        /**
         * Marker instances created once with the companion and shared by every caller.
         */
        val sealedState =
            ExceptionResult("SEALED", 1)
        val trueMarker =
            BooleanMarker(true)
        val falseMarker =
            BooleanMarker(false)
        val tooLateToCancelState =
            ExceptionResult("TOO_LATE_TO_CANCEL", 1)
        val completingRetryState =
            ExceptionResult("COMPLETING_RETRY", 1)
        val completingWaitingChildrenState =
            ExceptionResult("COMPLETING_WAITING_CHILDREN", 1)
        val completingAlreadyState = ExceptionResult("COMPLETING_ALREADY", 1)


        fun asDispatcher(
            executor: Executor
        ): CoroutineContextElement {
            val dispatcher =
                if (executor is DispatcherExecutor) executor.dispatcher as CoroutineContextElement? else null
            return if (dispatcher != null) dispatcher else ExecutorDispatcher(executor)

        }
        fun emptyRangeMessage(from: Number, until: Number): String {
            return "Random range is empty: [" + from + ", " + until + ")."
        }
        /**
         * Returns a read-only map sized to the input: the shared empty instance for no entries, a
         * singleton map for one, and otherwise an unmodifiable LinkedHashMap copy. Later changes
         * to the source do not show through, and iteration order is kept.
         */
        fun toReadOnlyMap(map: Map<*, *>): Map<*, *> {
            val size = map.size
            if (size != 0) {
                if (size != 1) {
                    return java.util.Collections.unmodifiableMap(LinkedHashMap(map))
                }
                val entry = CollectionUtils.firstEntry(map.entries) as Map.Entry<*, *>
                return java.util.Collections.singletonMap(entry.key, entry.value)
            }
            return EmptyReadOnlyMap.INSTANCE
        }

        /**
         * Follows the same three cases for lists: the shared empty list, a singleton of the only
         * element, or an unmodifiable copy of a larger list.
         */
        fun toReadOnlyList(list: ArrayList<*>): List<*> {
            val size = list.size
            if (size != 0) {
                if (size != 1) {
                    return java.util.Collections.unmodifiableList(ArrayList(list))
                }
                return Collections.singletonList(CollectionUtils.firstElement(list))
            }
            return EmptyReadOnlyList.INSTANCE
        }
    }

    abstract fun setPosition(pb: PathBuilder2, startX: Float, startY: Float)
}
