/*
 * Gathers unrelated helpers: coroutine scope creation, cancellation and activity checks, a buffer
 * drain check, parent directory creation, a device OpenID lookup through a bound service, checks
 * on an 18-character ID number, optional Parcel reads, deserialization of user and device state
 * through a class-filtered stream, record building and a runtime flag read with a fallback. The
 * scope helpers act only on the Job in a scope's context. The OpenID lookup keeps its state in the
 * shared ComponentHolder instance and locks on it. The state readers close every stream they open,
 * including the caller's.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException

import com.google.android.gms.internal.play_billing.zzc

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A context with no Job counts as active, because the null check only returns false for a Job that
 * exists and is inactive.
 */
fun CoroutineScope.isScopeActive() = coroutineContext[Job]?.isActive != false

fun CoroutineScope.scopeWith(context: ContextElementSet) = ScopeWrapper(this.coroutineContext + context)

/**
 * A Job already in the context is kept unchanged; createEmptyHolder is added only when the Job key
 * is missing.
 */
fun newCoroutineScope(context: ContextElementSet) = ScopeWrapper(
    if (context[Job] == null) context + createEmptyHolder() else context
)

fun createDefaultScope() = ScopeWrapper(CodecDefaults.defaultPolicy + DispatcherPool.main)

/**
 * With no Job the elvis branch calls TaggedFactory.throwIllegalState with this scope and the
 * message.
 */
internal fun CoroutineScope.cancelScope(e: CancellationException) =
    coroutineContext[Job]?.cancel(e)
        ?: TaggedFactory.throwIllegalState(this, "Scope cannot be cancelled because it does not have a job: ")

internal fun CoroutineScope.checkScopeActive() = coroutineContext.ensureActive()

/**
 * Wraps the caller's continuation in an ErrorHandlerBase with the same context and starts block
 * undispatched on it; whatever startUndispatched returns is passed back, so a suspension marker
 * suspends the caller until the wrapper resumes it.
 */
internal suspend fun runScoped(block: FoldOperation): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val scope = ErrorHandlerBase(continuation.context, continuation)
        MathUtils2.startUndispatched(scope, true, scope, block)
    }

/** Throws the pending close cause, if any, and suspends in [awaitDrain] once 1048576 or more bytes are buffered. */
internal suspend inline fun ContinuationOwner.drainBuffer() {
    // The close cause is checked first, so a closed buffer throws instead of waiting for a drain.
    closeCause()?.let { throw it }
    if (buffer().size.toInt() >= 1048576) awaitDrain()
}

@Throws(IOException::class)
fun File.ensureParentDirs() {
    // The canonical path resolves relative paths before the parent is taken; a file with no parent
    // skips everything, and the mkdirs result is ignored because isDirectory covers both an
    // existing directory and a failed create.
    canonicalFile.parentFile?.let { parent ->
        parent.mkdirs()
        if (!parent.isDirectory) {
            TaggedFactory.reportFailure(concatWith(this, "Unable to create parent directories of "))
        }
    }
}
/**
 * These nine top-level fields start as null and nothing in this file assigns them.
 */
@JvmField var keyC: String? = null
@JvmField var keyD: String? = null
@JvmField var keyE: String? = null
@JvmField var keyF: String? = null
@JvmField var keyG: String? = null
@JvmField var keyH: String? = null
@JvmField var keyI: String? = null
@JvmField var keyJ: String? = null
@JvmField var keyK: String? = null
/**
 * 获取OpenID
 */
fun getOpenId(context: Context): String? {
    // If the flag is off, control falls through to the report and null, so null means not enabled
    // while an empty string means the lookup failed.
    if (DeviceInfo2.isEnabled) {
        val holder = ComponentHolder.instance
        val appContext = context.applicationContext

        synchronized(holder) {
            // Refused on the main thread because the bind path below can block for up to 3000 ms.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalStateException("Cannot run on MainThread")
            } else {
                var openId: String
                // A handler that is already set is reused without binding again; a RemoteException
                // gives an empty string.
                if (holder.handler != null) {
                    try {
                        return holder.getOpenId(appContext)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        openId = ""
                        return openId
                    }
                } else {
                    var intent = Intent()
                    intent.setComponent(ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"))
                    intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE")
                    val bound = appContext.bindService(intent, holder.cache, 1)
                    if (bound) {
                        val lock = holder.matchedViews

                        synchronized(lock) {
                            try {
                                var matchedViews = holder.matchedViews as java.lang.Object
                                // Waits at most 3000 ms on the matchedViews monitor, and an
                                // interrupt is only printed, so the handler check below runs
                                // whether or not the wait was woken.
                                matchedViews.wait(3000L)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // If the handler is still null after the bind and the wait, the result is an
                    // empty string.
                    openId = if (null == holder.handler) {
                        ""
                    } else {
                        try {
                            holder.getOpenId(appContext)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            ""
                        }
                    }

                    return openId
                }
            }
        }
    }
    Preconditions2.report("SDK Need Init First!")
    return null
}

fun parseIdCardBirthday(idNumber: String): Long? {
    // The pattern accepts 18 characters: six digits with a non-zero first digit, a year from 1900
    // to 2039, a month from 01 to 12, a day, three digits and a final digit or X/x.
    val pattern = Pattern.compile(
        "^" +
                "[1-9]\\d{5}" +
                "(19\\d{2}|20[0-3]\\d)" +
                "((0[1-9])|(1[0-2]))" +
                "(([0-2][1-9])|10|20|30|31)" +
                "\\d{3}" +
                "[0-9Xx]$"
    )
    if (pattern.matcher(idNumber).matches()) {
        // Characters 6 to 13 are the date. For example, "110105199003071234" gives "19900307",
        // which parses to midnight on 7 March 1990 in the default time zone, returned as epoch
        // milliseconds.
        val tempYear = idNumber.substring(6, 14)
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        try {
            val date = format.parse(tempYear)
            if (date != null) {
                return date.time
            }
        } catch (e: ParseException) {
        }
    }
    return null
}

fun isIdCardFemale(idNumber: String): Boolean? {
    val pattern = Pattern.compile(
        "^" +
                "[1-9]\\d{5}" +
                "(19\\d{2}|20[0-3]\\d)" +
                "((0[1-9])|(1[0-2]))" +
                "(([0-2][1-9])|10|20|30|31)" +
                "\\d{3}" +
                "[0-9Xx]$"
    )
    if (pattern.matcher(idNumber).matches()) {
        // Index 16 is the last of the three-digit group, so toInt cannot fail. For example, digits
        // "124" give 4, which is even, so true.
        val code = idNumber[16].toString().toInt()
        return code % 2 == 0
    }
    return null
}

// A leading non-zero int marks a present value.
fun readOptionalParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
    // The int is consumed in both branches, which keeps the parcel positioned for the next read.
    if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel)
    }
    return null
}

@Throws(IOException::class, ClassNotFoundException::class)
fun readUserState(bis: FileInputStream): UserState {
    // Only these classes are passed to ClassFilterStream for the read.
    val clz: MutableList<Class<*>> = ArrayList()
    clz.add(UserState::class.java)
    clz.add(ArrayList::class.java)
    clz.add(UserRecord::class.java)
    clz.add(Enum::class.java)
    clz.add(String::class.java)
    clz.add(Date::class.java)
    clz.add(Long::class.javaObjectType)
    clz.add(TokenRecord::class.java)
    clz.add(Marker::class.java)
    val proxyStream: ProxyStream = ProxyStream(bis)
    val filterStream: ObjectInputStream = ClassFilterStream(proxyStream, clz)
    val state = try {
        filterStream.readObject()
    } finally {
        // All three streams are closed, including the caller's bis, even when readObject throws; a
        // wrong root type fails at the cast afterwards.
        StreamCloser.closeAll(bis, proxyStream, filterStream)
    }
    return state as UserState
}

@JvmField
internal val noOwner = ExceptionResult("NO_OWNER", 1)

@Throws(IOException::class, ClassNotFoundException::class)
fun readDeviceState(bis: FileInputStream): DeviceState {
    val clz: MutableList<Class<*>> = ArrayList()
    clz.add(DeviceState::class.java)
    clz.add(DeviceRecord::class.java)
    clz.add(String::class.java)
    clz.add(Long::class.javaObjectType)
    clz.add(Int::class.javaObjectType)
    clz.add(ArrayList::class.java)
    val proxyStream: ProxyStream = ProxyStream(bis)
    val filterStream: ObjectInputStream = ClassFilterStream(proxyStream, clz)
    val state = try {
        filterStream.readObject()
    } finally {
        StreamCloser.closeAll(bis, proxyStream, filterStream)
    }
    return state as DeviceState
}

suspend fun buildRecord(source: RecordSource): BuiltRecord {
    // The body channel is read in full into bytes, and the record keeps both the body and those
    // bytes.
    val packet = ConfigUtils.load(source.body().channel())
    val bytes = packet.readByteArray(-1)
    return BuiltRecord(source.owner, source.head(), source.body(), bytes)
}

fun getRuntimeFlagsOrDefault(source: RuntimeFlagSource, number: Number): Any? {
    // Any Exception from zza is logged under the "RuntimeFlags" tag and the given number is
    // returned instead; Errors are not caught.
    return try {
        source.zza()
    } catch (e: Exception) {
        zzc.zzn("RuntimeFlags", "Fail to get the runtime flags: ${e.toString()}")
        number
    }
}
