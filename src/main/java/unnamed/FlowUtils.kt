/*
 * Provides top-level helpers: NaN-checked rounding, a blocking coroutine runner that pumps the
 * calling thread's event loop, job lookups and cancellation through the element stored under
 * RequestTracker.Key, file and byte digests, preference entry setup, and a compact hash-index
 * scheme. In that scheme newPowerOfTwoArray picks a byte, short or int table by size.
 * readArrayElement and writeArrayElement read and write that table the same way whatever its type,
 * and findEntryIndex walks and unlinks bucket chains through it.
 */
@file:JvmName("FlowUtils")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.TypedValue
import androidx.collection.ArrayMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.annotation.Annotation
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.Executor
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public fun roundToInt(d: Double): Int {
    if (d.isNaN()) {
        fail("Cannot round NaN value.")
        return 0
    }
    // Doubles beyond the Int range are clamped rather than converted, so 3e9 gives Int.MAX_VALUE.
    // In-range values use Math.round, which rounds halves up: 2.5 gives 3 and -2.5 gives -2.
    return if (d > Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else if (d < Int.MIN_VALUE) {
        Int.MIN_VALUE
    } else {
        Math.round(d).toInt()
    }
}

public fun roundFloatToInt(f: Float): Int {
    if (f.isNaN()) {
        fail("Cannot round NaN value.")
        return 0
    }
    // Math.round on a Float already saturates at the Int bounds, so no explicit clamp is needed
    // here.
    return Math.round(f)
}

public fun roundToLong(d: Double): Long {
    if (d.isNaN()) {
        fail("Cannot round NaN value.")
        return 0L
    }
    return Math.round(d)
}

/**
 * Runs the block on the current thread, processing its event loop until the block completes.
 */
public fun runBlocking(
    context: ContextElementSet,
    block: suspend () -> Any?
): Any? {
    // The blocking loop below parks this thread, which is why the thread is captured before
    // starting the coroutine.
    val thread = Thread.currentThread()
    val interceptorKey = InterceptorKey.instance
    val interceptor = context[interceptorKey] as DispatchInterceptor?
    val empty = EmptyContext.instance
    val eventLoop: EventLoopBase?
    var newContext: ContextElementSet
    // With no interceptor in the context, the thread's own event loop is added to the context so
    // the coroutine's work is dispatched onto this thread. Otherwise the existing thread-local
    // loop, if any, is only pumped.
    if (interceptor == null) {
        val loop = ThreadEventLoops.current()
        eventLoop = loop
        newContext = CoreUtils.newContext(empty, context.plus(loop), true)
        val defaultDispatcher = DefaultDispatchers.default
        // The default dispatcher is added only when the built context still lacks any interceptor.
        if (newContext !== defaultDispatcher && newContext[interceptorKey] == null) {
            newContext = newContext.plus(defaultDispatcher)
        }
    } else {
        eventLoop = ThreadEventLoops.threadLocal.get() as EventLoopBase?
        newContext = CoreUtils.newContext(empty, context, true)
        val defaultDispatcher = DefaultDispatchers.default
        if (newContext !== defaultDispatcher && newContext[interceptorKey] == null) {
            newContext = newContext.plus(defaultDispatcher)
        }
    }
    val coroutine = BlockingTask(newContext, thread, eventLoop)
    // The coroutine is started before the loop is pumped, so its first dispatched step is already
    // queued when processNextEvent runs.
    coroutine.start(StartMode.DEFAULT, coroutine, block)
    val loop = coroutine.eventLoop
    // The use count is raised for the whole loop and lowered in the finally block, so the loop is
    // released even if pumping throws.
    loop?.incrementUseCount(false)
    try {
        while (true) {
            // processNextEvent returns how long to park before the next event is due. Without a
            // loop the thread parks until unparked, which relies on the coroutine unparking it
            // when it completes.
            val parkNanos = if (loop != null) loop.processNextEvent() else Long.MAX_VALUE
            if (coroutine.isCompleted) {
                break
            }
            LockSupport.parkNanos(coroutine, parkNanos)
            // Thread.interrupted clears the flag, so an interrupt cancels the coroutine once and
            // the loop keeps running until the cancellation completes it.
            if (Thread.interrupted()) {
                coroutine.cancelCoroutine(InterruptedException())
            }
        }
    } finally {
        loop?.decrementUseCount(false)
    }
    // A failed completion is rethrown on the calling thread; any other final state is returned as
    // the result.
    val result = StateBoxing.unbox(coroutine.currentState())
    val failed = result as? FailedState
    if (failed != null) {
        throw failed.cause
    }
    return result
}

public fun runBlocking(block: suspend () -> Any?): Any? = runBlocking(EmptyContext.instance, block)

public fun readArrayElement(index: Int, array: Any): Int {
    if (array is ByteArray) {
        // The mask reads bytes as unsigned, so a stored -1 comes back as 255. Shorts are masked to
        // 0..65535 in the same way.
        return array[index].toInt() and 255
    }
    if (array is ShortArray) {
        return array[index].toInt() and 65535
    }
    return (array as IntArray)[index]
}

public fun writeArrayElement(index: Int, value: Int, array: Any) {
    if (array is ByteArray) {
        // Values are truncated to the element width: writing 300 into a ByteArray stores 44, which
        // is read back as 44.
        array[index] = value.toByte()
        return
    }
    if (array is ShortArray) {
        array[index] = value.toShort()
        return
    }
    (array as IntArray)[index] = value
}

public fun createEmptyHolder(): ValueHolder {
    return ValueHolder(null)
}

public fun sha256OfFiles(list: List<File>): String {
    // All files feed one digest in list order, so the hash covers their concatenated contents. An
    // empty list hashes no input at all.
    val instance = MessageDigest.getInstance("SHA256")
    val bs = ByteArray(8192)
    for (file in list) {
        FileInputStream(file).use { fileInputStream ->
            var read: Int
            do {
                read = fileInputStream.read(bs)
                // A read of zero bytes adds nothing, and the loop ends only at end of stream (-1).
                if (read > 0) {
                    instance.update(bs, 0, read)
                }
            } while (read != -1)
        }
    }
    return Base64.encodeToString(instance.digest(), 11)
}

public suspend fun awaitCloseSuspending(
    zs: CombinedCallback,
    s: ValueSupplier
) {
    // The call only proceeds when the job in the current context is zs itself. On a mismatch the
    // error is logged and the function returns without running s.
    if (coroutineContext[RequestTracker.Key] !== zs) {
        logError("awaitClose() can only be invoked from the producer context")
        return
    }
    try {
        suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
            val cont = CancellableTask(1, uCont.intercepted())
            // The continuation is made cancellable before the close handler is registered, so
            // cancelling the caller also ends the wait.
            cont.initCancellability()
            (zs as ChannelProducer).invokeOnClose(ResumeHandler(cont, 0))
            cont.getResult()
        }
    } finally {
        // s runs whether the wait ends through close, cancellation or an exception.
        s.invoke()
    }
}

public fun cancelWithMessage(b: BaseMarker, s: String, e: Throwable?) {
    b.cancel(Strings.cancellation(s, e))
}

public suspend fun cancelAndJoin(b: BaseMarker) {
    b.cancel(null)
    b.join()
}

/**
 * Cancels the children of the job in the given context, if it has a job with children.
 */
public fun cancelChildren(m: ContextElementSet) {
    val b = m[RequestTracker.Key] as BaseMarker?
    for (childJob in b?.children ?: return) {
        childJob.cancel(null)
    }
}

public fun createEnumDescriptor(
    s: String,
    es: Array<out Enum<*>>,
    ss: Array<String?>,
    annotations: Array<Array<Annotation>?>
): a00 {
    val jr = EnumDescriptorBuilder(s, es.size)
    var i = 0
    for (e in es) {
        val i1 = i + 1
        // Each element takes the name at the same position in ss, falling back to the enum
        // constant's name when that slot is missing or null.
        var s2 = ArrayUtils2.getOrNull(i, ss) ?: e.name
        jr.addElement(s2, false)
        val annotations2 = ArrayUtils2.getOrNull(i, annotations)
        if (annotations2 != null) {
            for (annotation in annotations2) {
                // Annotations are filed under the builder's index as read after addElement. The
                // list for that index is created with capacity 1 only when an annotation first
                // arrives.
                val d = jr.index
                val f = jr.annotations
                var list = f[d]
                if (list == null) {
                    list = ArrayList(1)
                    f[jr.index] = list
                }
                list.add(annotation)
            }
        }
        i = i1
    }
    val a = a00(s, es)
    a.builder = jr
    return a
}

object pool {
    val removedTaskMarker = ExceptionResult("REMOVED_TASK", 1)
    val closedEmptyMarker = ExceptionResult("CLOSED_EMPTY", 1)
    val defaultTracker = RequestTracker(15)
}

public fun newPowerOfTwoArray(i: Int): Any? {
    // The bounds are inclusive and the size must be exactly a power of two: 2, 256 and 1073741824
    // pass, while 1, 3 and 0 fail.
    if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
        fail(StringUtils2.concat(i, "must be power of 2 between 2^1 and 2^30: "))
        return null
    }
    // The narrowest type is picked by size: 256 gives a ByteArray, 512 a ShortArray, and 131072 an
    // IntArray.
    if (i <= 256) {
        return ByteArray(i)
    }
    if (i <= 65536) {
        return ShortArray(i)
    }
    return IntArray(i)
}

public fun ensureActive(m: ContextElementSet) {
    val b = m[RequestTracker.Key] as BaseMarker?
    if (b != null) {
        if (!b.isActive) {
            // A job that is no longer active throws its own cancellation exception. A context
            // without a job passes silently.
            throw b.cancellationException
        }
    }
}

public fun requireJob(m: ContextElementSet): BaseMarker? {
    val b = m[RequestTracker.Key] as BaseMarker?
    if (b != null) {
        return b
    }
    // If throwIllegalState returns instead of throwing, the caller receives null.
    throwIllegalState(m, "Current context doesn't contain Job in it: ")
    return null
}

public fun getSharedPreferences(s: String): SharedPreferences? {
    // The state is returned only when it is a SharedPreferences instance. Any other type yields
    // null.
    val o = StatePools.sharedPool.a(true, s, null).entry.createState()
    if (o is SharedPreferences) {
        return o
    }
    return null
}

fun updatePreference(
    s: String,
    s1: String,
    o: Any?,
    z: Boolean
): PreferenceHolder {
    // The lookup key is s alone for that one s1 value; otherwise it is s1, a dash, then s, so s1
    // "user" and s "prefs" give "user-prefs".
    val s2 =
        if (s1 == "sp_ixtafen") s else StringBuilder(s1).append('-')
            .append(s)
            .toString()
    val rb = StatePools.sharedPool.a(false, s2, null)
    // Flag bit 1 marks that the holder's entry has already been replaced by a PreferenceEntry. The
    // replacement copies store and meta, so the wrapping happens once per holder.
    if ((rb.flags and 1) == 0) {
        val bo = PreferenceEntry(s, s1)
        val entry = rb.entry
        bo.store = entry.store
        bo.meta = entry.meta
        rb.entry = bo
        bo.holder = rb
        rb.addFlag(1)
    }
    rb.entry.prepare()
    if (o != null) {
        rb.entry.putValue(100, o)
    }
    // The value is written on every call, but the entry is committed only when z is true.
    if (z) {
        rb.entry.commit()
    }
    return rb
}

/**
 * Registers the given node as a completion handler of the job.
 */
public fun attachOnCompletion(
    b: BaseMarker,
    z: Boolean,
    e: CoroutineJobBase
): pc0 {
    // CancellableJob takes the node directly. Other jobs get the node's invoke as a callback, with
    // its isStarted result passed as the first flag.
    if (b is CancellableJob) {
        return b.attachHandler(z, e)
    }
    return b.invokeOnCompletion(e.isStarted(), z, e::invoke)
}

public fun isJobActive(m: ContextElementSet): Boolean {
    val b = m[RequestTracker.Key] as BaseMarker?
    if (b != null) {
        return b.isActive
    }
    // A context with no job counts as active.
    return true
}

@Suppress("NOTHING_TO_INLINE")
public inline fun maskBits(value: Int, i: Int, mask: Int): Int = (value and mask.inv()) or (i and mask)

public fun md5Hex(bs: ByteArray): String? {
    val instance: MessageDigest
    try {
        instance = MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        throwRuntime(e)
        return null
    }
    val bs2 = instance.digest(bs)
    if (bs2.isEmpty()) {
        return ""
    }
    val builder = StringBuilder()
    for (b in bs2) {
        // Each byte becomes two lowercase hex digits, with a 0 pad when needed, so 0x0A gives "0a"
        // and a 16-byte digest gives 32 characters.
        val s = Integer.toHexString(b.toInt() and 255)
        if (s.length < 2) {
            builder.append(0)
        }
        builder.append(s)
    }
    return builder.toString()
}

/**
 * Returns the executor unchanged when it is the inline executor, otherwise wraps it with the given future.
 */
public fun wrapExecutor(executor: Executor, lr: FutureBase): Executor {
    if (executor === InlineExecutor.INSTANCE) {
        return executor
    }
    return RejectionPropagatingExecutor(executor, lr)
}

fun printSlf4jMessage(s: String) {
    System.err.println("SLF4J: $s")
}

fun printReportedException(
    s: String,
    e: Throwable
) {
    System.err.println(s)
    System.err.println("Reported exception:")
    // printStackTrace writes to System.err, so the message, the label and the trace all go to the
    // same stream.
    e.printStackTrace()
}

/**
 * Unlinks the matching entry from its hash bucket chain and returns its index, or -1 if absent.
 */
fun findEntryIndex(
    key: Any?,
    value: Any?,
    mask: Int,
    table: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?
): Int {
    // The table holds 1-based entry indices per bucket, with 0 meaning empty. Each entries value
    // packs the hash bits above mask together with the next link in the bits under mask. For mask
    // 7 and hash 43, the bucket is 3 and the stored prefix is 40.
    val hash = zv.F(key)
    val index = mask and hash
    var slot = readArrayElement(index, table)
    if (slot != 0) {
        val hashMask = mask.inv()
        val hashPrefix = hash and hashMask
        var lastIndexPlusOne = 0
        do {
            val entryIndex = slot - 1
            val entry = entries[entryIndex]
            // A match needs the same hash prefix and an equal key. The value is compared only when
            // a values array is given.
            if ((entry and hashMask) == hashPrefix && CoreUtils.areEqual(key, keys[entryIndex]) && (values == null || CoreUtils.areEqual(value, values[entryIndex]))) {
                val next = entry and mask
                // The head of a chain is unlinked by pointing the bucket at its successor. An
                // entry further down is unlinked by rewriting only the link bits of its
                // predecessor, which keeps that predecessor's hash prefix.
                if (lastIndexPlusOne == 0) {
                    writeArrayElement(index, next, table)
                } else {
                    entries[lastIndexPlusOne - 1] = maskBits(entries[lastIndexPlusOne - 1], next, mask)
                }
                return entryIndex
            }
            lastIndexPlusOne = slot
            slot = entry and mask
        } while (slot != 0)
    }
    return -1
}
