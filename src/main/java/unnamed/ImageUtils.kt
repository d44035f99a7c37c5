/*
 * Static helpers for image loading: reading orientation and type from image headers, building a
 * GlideModule by reflection, computing resize scale factors, and naming split APK files. The
 * header readers share one pattern. They mark or rewind the input, let each parser in turn read
 * from the start, and return the first answer that is not the "unknown" value. The same companion
 * also holds a few flow and coroutine helpers, a missing-field error builder for serialization,
 * and a wrapper that turns connect timeouts into ConnectTimeoutError.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.module.GlideModule
import com.safedk.android.utils.Logger
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

abstract class ImageUtils {
  /**
   * Always 10, so hashCode and toString below always take their first branch.
   */
  val tag: Int = 10

  override fun hashCode(): Int {
    return when (this.tag) {
      // Instances of the same subclass give the same simple name here, so they also share a hash
      // code.
      10 -> this.toString().hashCode()
      else -> super.hashCode()
    }
  }

  override fun toString(): String {
    return when (this.tag) {
      10 -> ClassRefs.kotlinClassOf(this.javaClass).simpleName
      else -> super.toString()
    }
  }


  companion object {
    val byteArrayPool: DefaultScope =
      DefaultScope(
        8
      )
    val bitmapPool: DefaultScope =
      DefaultScope(
        8
      )
    val arrayPool: DefaultScope =
      DefaultScope(
        8
      )
    val drawablePool: DefaultScope =
      DefaultScope(
        8
      )
    val fallbackPool: DefaultScope =
      DefaultScope(
        8
      )
    val serializers: Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>()

    fun splitNameFromFile(file: File): String? {
      if (!file.name.endsWith(".apk")) {
        LogUtils.log("Non-apk found in splits directory.")
        return null
      }
      // The optional numeric suffix is dropped first. For example, "feature-master_2.apk" becomes
      // "feature-master", then "feature.config.master", then "feature".
      val s = file.name.replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
      // Both base master names map to the empty string, and "base-hdpi.apk" becomes "config.hdpi".
      if (s != "base-master" && s != "base-main") {
        return if (s.startsWith("base-")) {
          s.replace("base-", "config.")
        } else {
          s.replace("-", ".config.").replace(".config.master","")
            .replace(".config.main", "")
        }
      }
      return ""
    }

    suspend fun collectInto(yp1: ValueStream, ls: FoldOperation) {
      val k = FlowTransformBlock(ls, null, 2)
      val bk1 = OverflowPolicy.SUSPEND
      val b1 = EmptyContext.instance
      FlowOps.withCapacity(MergedFlow(k, yp1, b1, -2, bk1), 0).collect(NoOpCollector.instance)
    }

    fun scaleFactor(
      i: Int,
      i1: Int,
      i2: Int,
      i3: Int,
      a: ResizeMode
    ): Double {
      // For example, i=100, i1=200, i2=50 and i3=300 give d=0.5 and d1=1.5; mapping 1 returns 1.5
      // and mapping 2 returns 0.5.
      val d = i2.toDouble() / i.toDouble()
      val d1 = i3.toDouble() / i1.toDouble()
      when (ResizeModeMapping.`$EnumSwitchMapping$0`[a.ordinal]) {
        1 -> return Math.max(d, d1)
        2 -> return Math.min(d, d1)
        else -> {
          io.bidmachine.ads.networks.adaptiverendering.f.c()
          return 0.0
        }
      }
    }

    @Throws(IOException::class)
    fun getOrientation(list: ArrayList<HeaderParser>, stream: InputStream?, cf: BytePool): Int {
      if (stream == null) {
        return -1
      }
      var s: InputStream = stream
      if (!s.markSupported()) {
        // The wrapper adds mark and reset support so that every parser can read the header from
        // the same start.
        s = MarkableStream(s, cf)
      }
      // The mark limit caps how far any one parser may read before reset still works.
      s.mark(5242880)
      for (n in list) {
        var a: Int
        try {
          a = n.orientation(s, cf)
        } finally {
          // The reset sits in finally, so a parser that throws still leaves the stream rewound.
          s.reset()
        }
        // -1 means the parser could not decide, so the next parser is tried.
        if (a != -1) {
          return a
        }
      }
      return -1
    }

    @Throws(IOException::class)
    fun getType(list: ArrayList<HeaderParser>, stream: InputStream?, cf: BytePool): ImageType {
      if (stream == null) {
        return ImageType.UNKNOWN
      }
      var s: InputStream = stream
      if (!s.markSupported()) {
        s = MarkableStream(s, cf)
      }
      s.mark(5242880)
      for (n in list) {
        var type: ImageType
        try {
          type = n.streamType(s)
        } finally {
          s.reset()
        }
        if (type != ImageType.UNKNOWN) {
          return type
        }
      }
      return ImageType.UNKNOWN
    }

    @Throws(IOException::class)
    fun getTypeFromBuffer(list: ArrayList<HeaderParser>, buffer: ByteBuffer?): ImageType {
      if (buffer == null) {
        return ImageType.UNKNOWN
      }
      for (n in list) {
        var type: ImageType
        try {
          type = n.bufferType(buffer)
        } finally {
          val a: AtomicReference<*> = BufferPools.bufferRef
          // The position goes back to 0 after every parser, so the next one reads the buffer from
          // its start.
          val buffer1 = (buffer as Buffer?)?.position(0)
        }
        if (type != ImageType.UNKNOWN) {
          return type
        }
      }
      return ImageType.UNKNOWN
    }

    fun launchCollect(yp1: ValueStream, w: TaskScope): LaunchedJob {
      return Coroutines.launch(w, null, null, CollectBlock(yp1, null, 2), 3)
    }

    fun throwInstantiationError(c: Class<*>, e: ReflectiveOperationException): Nothing =
      throw RuntimeException(Messages.prefixed(c, "Unable to instantiate GlideModule implementation for "), e)

    fun throwMissingFields(i: Int, i1: Int, descriptor: SerialDescriptor): Nothing {
      val arrayList: MutableList<String> = ArrayList()
      // Bits set in i1 but not in i mark the missing element indices
      var i2 = i.inv() and i1
      // For example, i=0b0101 and i1=0b0111 give i2=0b0010, so only index 1 is reported missing.
      for (i3 in 0..31) {
        if (i2 and 1 != 0) {
          arrayList.add(descriptor.f(i3))
        }
        i2 = i2 ushr 1
      }
      throw MissingFieldsError(arrayList, descriptor.h())
    }

    suspend fun withConnectTimeout(connection: HttpURLConnection, s: RequestInfo, i: ConnectionAction): Any? {
      return try {
        i.invoke(connection)
      } catch (e: Throwable) {
        CoroutineYield.yieldNow()
        // Only a SocketTimeoutException, or a ConnectException whose message contains "timed out",
        // is treated as a timeout; every other error is rethrown unchanged.
        if (e !is SocketTimeoutException) {
          if (e is ConnectException) {
            val message = e.message
            if (message == null || !TextMatch.contains(message, "timed out", false)) {
              throw e
            }
          } else throw e
        }
        val a = ClientLogs.logger
        val builder = StringBuilder("Connect timeout has expired [url=").append(s.url).append(", connect_timeout=")
        // The configured timeout comes from the request attributes; if there is no timeout config,
        // "unknown" goes into the message.
        val map = s.attributes.getOrNull(CapabilityKeys.capabilities) as Map<*, *>?
        val f2 = map?.get(TimeoutPlugin.key) as TimeoutConfig?
        val b = (if (f2 == null) null else f2.connectTimeoutMillis) ?: "unknown"
        val s = StringBuilders.finish(builder, b, " ms]")
        throw ConnectTimeoutError(s, e)
      }
    }

    fun emitBlocking(r: SuspendHandler, o: Any?) {
      val o1 = r.transform(o)
      // When transform returns anything other than FailedResult, nothing more happens; otherwise
      // the send block runs on the current thread through FlowUtils.blockOn.
      if (o1 !is FailedResult) {
        return
      }
      val yp1 = SendBlock(r, o, null, 1)
      val a = (FlowUtils.blockOn(EmptyContext.instance, yp1) as ResultBox).value
    }

    fun loadGlideModule(s: String): GlideModule {
      val c: Class<*>
      var o: Any?
      try {
        // A missing class becomes an IllegalArgumentException, and every reflective construction
        // failure is wrapped by throwInstantiationError.
        c = Class.forName(s)
        o = c
      } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
      }
      try {
        o = c.getDeclaredConstructor().newInstance()
      } catch (e: InstantiationException) {
        throwInstantiationError(c, e)
      } catch (e: IllegalAccessException) {
        throwInstantiationError(c, e)
      } catch (e: NoSuchMethodException) {
        throwInstantiationError(c, e)
      } catch (e: InvocationTargetException) {
        throwInstantiationError(c, e)
      }
      // The class must have a public no-argument constructor and must implement GlideModule.
      if (o is GlideModule) {
        return o
      }
      throw RuntimeException("Expected instanceof GlideModule, but found: $o")
    }
  }
}
