/*
 * Suspending helpers that move data between channels, flows and files, cancel requests on timeout,
 * and fetch media files through a cache backed by a download manager. In the cache path,
 * pickCachedFile first returns a non-empty file that already exists for any url. Failing that, it
 * reuses a running download found by url and path. Otherwise it resolves a media file and calls
 * enqueueDownload. The download's callback then runs updateFileTypeAndMimeType to rewrite the
 * cache entry's mime type. The downloads map, guarded by the manager's lock, is shared by
 * enqueueDownload and pickCachedFile.
 */
package unnamed

import android.net.Uri
import io.bidmachine.util.u
import io.bidmachine.util.v
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Produces the flow's channel in this scope and emits everything from it into the collector; the
 * true flag is passed straight to emitAllImpl.
 */
suspend fun CoroutineScope.emitAllFrom(collector: FlowCollector, flow: ChannelFlow) {
    emitAllImpl(collector, flow.produceImpl(this), true)
}

/**
 * Any throwable from send becomes a ChannelClosed result carrying that exception instead of
 * propagating; a successful send yields a result wrapping Unit.
 */
suspend fun sendCatching(channel: SendChannel<Any?>, element: Any?): ChannelResult {
    val result = runCatching { channel.send(element) }
    return ChannelResult(if (result.isFailure) ChannelClosed(result.exceptionOrNull()) else Unit)
}

/**
 * The target job is cancelled before each rethrow. Cancellation is forwarded unchanged, while
 * other errors are wrapped in a cancellation exception with the message "Receive failed".
 */
suspend fun WriterScope.copyFrom(source: ByteReadChannel, target: ChannelJob) {
    try {
        source.copyTo(channel, Long.MAX_VALUE)
    } catch (e: CancellationException) {
        target.cancel(e)
        throw e
    } catch (e: Throwable) {
        target.cancel(cancellationException("Receive failed", e))
        throw e
    }
}

suspend fun ReaderScope.downloadMedia(outputFile: File): Unit =
    RandomAccessFile(outputFile, "rw").use { file ->
        val endPosition = channel.copyTo(file.channel, Long.MAX_VALUE)
        // Truncates to the copied length so bytes left from a longer earlier file are dropped; for
        // example, a 10-byte old file with 6 new bytes ends at 6 bytes.
        file.setLength(endPosition)
    }

suspend fun FlowCollector.collectTransformed(flow: Flow, transform: Function3<Any?, Any?, Any?, Any?>) {
    val collector = TransformCollector(transform, this)
    try {
        flow.collect(collector)
    } catch (e: AbortFlowException) {
        // Only an abort raised by this collector ends the collection quietly.
        if (e.owner !== collector) {
            throw e
        }
        // Even after swallowing its own abort, the collection still throws if the coroutine was
        // cancelled meanwhile.
        ensureActive(coroutineContext)
    }
}

suspend fun requestTimeout(timeout: Long, request: RequestBuilder, executionJob: ExecutionJob) {
    delay(timeout)
    val url = request.url
    url.normalize()
    val builder = StringBuilder(256)
    appendFullUrl(url, builder)
    val urlString = builder.toString()
    // With no capability map or no timeout entry, config is null and the exception carries a null
    // timeout.
    val config = (request.attributes.getOrNull(capabilitiesKey) as Map<*, *>?)
        ?.get(TimeoutCapability) as TimeoutConfig?
    val exception = RequestTimeoutException(urlString, config?.requestTimeout, null)
    if (timeoutLogger.isTraceEnabled()) {
        timeoutLogger.trace("Request timeout: $url")
    }
    // Cancels the job only after the full delay has passed, so a request that finishes earlier
    // must cancel this coroutine itself.
    executionJob.cancel(exception.message!!, exception)
}

suspend fun WriterScope.copyAndClose(source: SourceChannel, owner: CopyOwner) {
    // The channel is closed only after the copy returns, so readers see end of stream only once
    // all data is written.
    ChannelCopy(owner, source, channel, 8193L).copy(true)
    channel.close()
}

suspend fun io.bidmachine.rendering.internal.repository.l.loadUri(
    model: io.bidmachine.rendering.model.z0,
    tag: Any?
): Result<Uri> {
    // On success, the file and tag are passed to g on d.value when d.value is non-null. A failure
    // keeps its own exception, or "Unknown error" when there is none.
    val result = d(model)
    val file = result.getOrNull()
    return if (file != null) {
        d.value?.g(file, tag)
        Result.success(Uri.fromFile(file))
    } else {
        Result.failure(result.exceptionOrNull() ?: Exception("Unknown error"))
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun loadInBackground(
    repository: io.bidmachine.rendering.internal.repository.l,
    model: io.bidmachine.rendering.model.z0,
    listener: io.bidmachine.media3.exoplayer.drm.j
) {
    // Suspends until the task built by h from model, repository and listener finishes on the
    // context from repository.c.b().
    withContext(
        repository.c.b(),
        io.bidmachine.nativead.tasks.h(model, repository, listener, null, 7) as suspend CoroutineScope.() -> Unit
    )
}

@Suppress("UNCHECKED_CAST")
suspend fun io.bidmachine.util.cache.o.loadCachedFile(urls: List<String>): Result<File> {
    val result = d(urls)
    val file = result.getOrNull()
    // The result from d is returned unchanged. A found file goes to e() either directly through a,
    // or, when o returns true, through FileStoreTask on store.a.a().
    if (file != null) {
        if (!io.bidmachine.media3.common.audio.c.o(file)) {
            e().a(file)
        } else {
            val store = e()
            withContext(store.a.a(), FileStoreTask(store, file, null, 18) as suspend CoroutineScope.() -> Unit)
        }
    }
    return result
}

// Part of a mime type before '/', or null when there is none.
private fun mimeTypeGroup(mimeType: String?): String? {
    if (mimeType == null) {
        return null
    }
    val slashIndex = mimeType.indexOf('/')
    return if (slashIndex == -1) null else mimeType.substring(0, slashIndex)
}

suspend fun io.bidmachine.util.cache.o.updateFileTypeAndMimeType(
    request: io.bidmachine.util.cache.e,
    download: io.bidmachine.util.download.b
) {
    // Does nothing when there is no cache entry for the downloaded file.
    val responseCacheEntry = e().b(download.b) ?: return

    var currentMimeType: String? = responseCacheEntry.b

    // Check current mimeType.
    val currentMimeTypeType = mimeTypeGroup(currentMimeType)
    // Priority: the entry's own type if it is video or image, else the request's c if video or
    // image, else the file signature. For example, an entry of "text/html" with a request of
    // "video/mp4" yields "video/mp4". A null type has a null group and falls through.
    if (currentMimeTypeType != "video" && currentMimeTypeType != "image") {
        // Check request data mimeType.
        currentMimeType = request.c
        val requestDataMimeTypeType = mimeTypeGroup(currentMimeType)
        if (requestDataMimeTypeType != "video" && requestDataMimeTypeType != "image") {
            // Detect the mime type from the file signature.
            val file = download.b

            val magicNumber = ByteArray(16).run {
                // A read that throws counts as -1. Fewer than 4 bytes gives null, which maps to
                // octet-stream. A short read is trimmed, so 10 bytes read gives a 10-byte array
                // and later checks see only real data.
                val readBytes = try {
                    FileInputStream(file).use { inputStream ->
                        inputStream.read(this)
                    }
                } catch (e: Exception) {
                    -1
                }
                when {
                    readBytes < 4 -> null
                    readBytes < size -> copyOf(readBytes)
                    else -> this
                }
            }

            // The first matching branch wins. The webp and avi branches share the same v call and
            // differ only in their u call.
            currentMimeType = when {
                magicNumber == null -> "application/octet-stream"
                magicNumber.v(0xFF, 0xD8, 0xFF) -> "image/jpeg"
                magicNumber.v(0x89, 0x50, 0x4E, 0x47) -> "image/png"
                magicNumber.v(0x47, 0x49, 0x46) -> "image/gif"
                magicNumber.v(
                    0x52,
                    0x49,
                    0x46,
                    0x46
                ) && magicNumber.u(87, 69, 66, 80) -> "image/webp"
                magicNumber.v(
                    0, 0, 0, 24, 102, 116, 121, 112, 109, 112, 52
                ) || magicNumber.v(0, 0, 0, 32, 102, 116, 121, 112, 109, 112, 52) -> "video/mp4"
                magicNumber.v(
                    0x1A,
                    0x45,
                    0xDF,
                    0xA3
                ) -> "video/webm"
                magicNumber.v(
                    0x52,
                    0x49,
                    0x46,
                    0x46
                ) && magicNumber.u(65, 86, 73, 32) -> "video/avi"
                magicNumber.v(0x49, 0x44, 0x33) || magicNumber.v(
                    0xFF,
                    0xFB
                ) || magicNumber.v(0xFF, 0xF3) -> "audio/mpeg"
                magicNumber.v(
                    0x25,
                    0x50,
                    0x44,
                    0x46
                ) -> "application/pdf"
                magicNumber.v(0x50, 0x4B, 0x03, 0x04) || magicNumber.v(
                    0x50,
                    0x4B,
                    0x05,
                    0x06
                ) || magicNumber.v(0x50, 0x4B, 0x07, 0x08) -> "application/zip"
                else -> "application/octet-stream"
            }
        }
    }

    // Saves a new entry built from the old one with the chosen mime type, request.b and
    // download.a.
    e().d(
        io.bidmachine.util.cache.p.a(
            responseCacheEntry,
            currentMimeType,
            0L,
            request.b,
            download.a,
            null,
            205
        )
    )
}

@Suppress("UNCHECKED_CAST")
private fun DownloadManager.enqueueDownload(
    url: String,
    path: File,
    params: DownloadParams
): io.bidmachine.util.download.c {
    // Lookup and insert happen under one lock, so two callers with the same url and path share a
    // single job instead of launching two.
    synchronized(lock) {
        val dTag = io.bidmachine.util.download.e(url, path.path)
        val downloadOld = downloads[dTag]
        if (downloadOld != null) {
            logger.c("DownloadManager", io.bidmachine.iab.mraid.x(url, 8))
            return downloadOld
        }
        val job = scope.value.launch(
            block = DownloadTask(this, url, path, params, dTag, null, 4) as suspend CoroutineScope.() -> Unit
        )
        val download = io.bidmachine.util.download.c(url, job)
        downloads[dTag] = download
        return download
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun io.bidmachine.util.cache.o.pickCachedFile(urlPaths: List<String>): Result<File> {
    // An empty list fails before any cache or download lookup.
    if (urlPaths.isEmpty()) {
        return Result.failure(Exception("Url list is empty"))
    }
    val config = g
    // The lazy sequence stops at the first url whose file exists and is non-empty. Zero-length
    // files count as not cached, and urls where f returns null are skipped.
    val cached = urlPaths.asSequence()
        .mapNotNull { urlPath -> f(urlPath)?.let { urlPath to it } }
        .find { (_, file) -> file.exists() && file.length() > 0L }
    if (cached != null) {
        e.c("MediaFileCacheManager") { "Media file found in cache for url (${cached.first})" }
        return Result.success(cached.second)
    }

    // Reuse a download that is already running for one of the urls.
    var download: io.bidmachine.util.download.c? = null
    for (urlPath in urlPaths) {
        val file = f(urlPath) ?: continue
        val manager = b
        download = synchronized(manager.lock) {
            // The key is built the same way as in enqueueDownload, so a download started there for
            // this url and path is found here.
            manager.downloads[io.bidmachine.util.download.e(urlPath, file.path)]
        }
        if (download != null) {
            break
        }
    }
    if (download != null) {
        return a(download, null)
    }

    if (g.a.b) {
        e.c("MediaFileCacheManager", io.bidmachine.util.cache.g.i)
        b(g)
    }
    // Suspends until the media file is resolved on the context from d.a().
    val mediaFile = withContext(
        d.a(),
        io.bidmachine.util.cache.n(this, config, urlPaths, null)
            as suspend CoroutineScope.() -> io.bidmachine.util.cache.e
    )
    val url = mediaFile.a
    val file = f(url)
    if (file != null) {
        // Parent directories are created before enqueueing so the download has a place to write.
        file.parentFile?.mkdirs()
    }
    if (file == null) {
        return Result.failure(Exception("Can't create file for media file by url ($url)"))
    }
    val manager = b
    val newDownload = manager.enqueueDownload(url, file, DownloadParams(config.b.b))
    // The callback updates the stored mime type for the downloaded file.
    return a(newDownload) { updateFileTypeAndMimeType(mediaFile, it) }
}

// Waits for the manager's pending job before starting the download.
suspend fun DownloadManager.dispatchSend(url: String, params: DownloadParams): Result<File> {
    // join returns normally even if the job failed or was cancelled, so the download still runs;
    // only cancelling the caller stops it here.
    job.join()
    return downloader.value.b(url, params)
}
