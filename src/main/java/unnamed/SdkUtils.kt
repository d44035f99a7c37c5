/*
 * Stand-alone static helpers: building and clamping ranges, turning sign-in credentials into a
 * zzajg object, reading a response body as a byte channel or decoded text, building component
 * specs, recursive okio deletion, single-element context arithmetic, purchase JSON assembly, and
 * JSON element-name lookup with a per-descriptor cache. The methods share no state except
 * dataAgent and cacheKey. getJsonNameIndex uses cacheKey to store each descriptor's name map
 * inside the format's schema cache. On several failure paths a reporting helper is called, and the
 * method returns null or 0 only if that helper returns.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.fineboost.sdk.dataacqu.YFDataAgent
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzajg
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.zzc
import com.tiktok.util.JSON

import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

import kotlinx.serialization.descriptors.SerialDescriptor

import okio.FileSystem
import okio.Path

import org.json.JSONArray
import org.json.JSONObject

object SdkUtils {


    /**
     * Exposed to Java as a plain static field, and it starts null.
     */
    @JvmField
    var dataAgent: YFDataAgent? = null

    /**
     * One shared key. getJsonNameIndex stores each descriptor's name-to-index map under it, so
     * every lookup reads and writes the same slot of the per-descriptor entry.
     */
    @JvmField
    val cacheKey = Checks(7)

    /**
     * Each call builds a new DefaultHolder from a null argument, so no instance is shared.
     */
    @JvmStatic
    fun createDefault(): DefaultHolder {
        return DefaultHolder(null)
    }


    /**
     * Keeps this span's first and last and keeps its direction: a descending span (own step below
     * zero) gets the new step negated. Example: a span from 10 down to 1 with step -1, given 3,
     * yields first 10, last 1, step -3, while 1 to 10 with step 1 yields step 3. A zero or
     * negative step goes to failWith instead.
     */
    @JvmStatic
    infix fun IntSpan.withStep(step: Int): StepProgression? {
        if (step > 0) {
            return StepProgression(this.first, this.last, if (this.step > 0) step else -step)
        }
        ArgumentChecks.failWith(step, "Step must be positive, was: ")
        return null
    }

    /**
     * Returns the range from this value up to, but not including, the specified [to] value with step 1.
     * Returns the empty range if [to] is less than or equal to [Int.MIN_VALUE].
     */
    @JvmStatic
    infix fun Int.until(to: Int): IntSpan {
        if (to <= Int.MIN_VALUE) return IntSpan.EMPTY
        // The exclusive end becomes an inclusive last of to - 1, so 3 until 6 gives first 3 and
        // last 5. The check above keeps to - 1 from wrapping around to Int.MAX_VALUE.
        return IntSpan(this, to - 1, 1)
    }

    /**
     * Tests the credential's class in a fixed order, and only the first matching branch runs. That
     * branch copies the credential's fields into set argument slots of a new zzajg, along with a
     * provider string and firebaseTenantId, which every built object gets in its seventh slot. Any
     * class not listed reaches Errors.illegalArgument instead.
     */
    @JvmStatic
    fun convertCredential(credential: AuthCredential, firebaseTenantId: String?): zzajg? {
        // Throws on a null credential before any branch is tried. The check repeated in each
        // branch does the same on the narrowed value.
        Preconditions.checkNotNull(credential)
        val type: String?
        val providerId: String?
        return if (credential is GoogleAuthCredential) {
            Preconditions.checkNotNull(credential)
            // The Google branch fills slots one and two from b and c. The Facebook and GitHub
            // branches below put only b in slot two, and Play Games puts b in slot six.
            type = credential.b
            providerId = credential.c
            zzajg(type, providerId, "google.com", null, null, null, firebaseTenantId, null, null)
        } else if (credential is FacebookAuthCredential) {
            Preconditions.checkNotNull(credential)
            type = credential.b
            zzajg(null, type, "facebook.com", null, null, null, firebaseTenantId, null, null)
        } else if (credential is TwitterAuthCredential) {
            Preconditions.checkNotNull(credential)
            type = credential.b
            providerId = credential.c
            // Twitter is the only named class that also fills slot five, taking it from c.
            zzajg(
                null,
                type,
                "twitter.com",
                null,
                providerId,
                null,
                firebaseTenantId,
                null,
                null
            )
        } else if (credential is GithubAuthCredential) {
            Preconditions.checkNotNull(credential)
            type = credential.b
            zzajg(null, type, "github.com", null, null, null, firebaseTenantId, null, null)
        } else if (credential is PlayGamesAuthCredential) {
            Preconditions.checkNotNull(credential)
            type = credential.b
            zzajg(
                null,
                null,
                "playgames.google.com",
                null,
                null,
                type,
                firebaseTenantId,
                null,
                null
            )
        } else if (credential is zzc) {
            Preconditions.checkNotNull(credential)
            // For zzc, a non-null e is returned as it is and nothing new is built. Otherwise c, d
            // and b fill slots one to three, g fills slot five, and f and h fill slots eight and
            // nine; the provider slot here comes from the credential, not a literal.
            credential.e ?: zzajg(
                credential.c,
                credential.d,
                credential.b,
                null,
                credential.g,
                null,
                firebaseTenantId,
                credential.f,
                credential.h
            )
        } else {
            Errors.illegalArgument("Unsupported credential type.")
            null
        }
    }

    /**
     * Asks the response's call to receive the body typed as ReadChannel, describing the wanted
     * type with its class and, when available, its TypeRef.
     */
    @JvmStatic
    suspend fun Marker.readByteChannel(): ReadChannel {
        val call = clientCall()
        val kotlinClass = ReflectionLookup.classOf(ReadChannel::class.java)
        var kotlinType: TypeRef? = null
        // The TypeRef is optional: any Throwable from typeOf is swallowed and the descriptor
        // carries a null type. The class lookup above is not guarded.
        try {
            kotlinType = ReflectionLookup.typeOf(ReadChannel::class.java)
        } catch (_: Throwable) {
        }
        return call.receiveBody(TypeDescriptor(kotlinClass, kotlinType)) as ReadChannel
    }

    /**
     * Decodes the whole body as text. The charset comes from the Content-Type header when the
     * header exists, parses to a media type and that type yields a charset. If any of those steps
     * gives null, fallbackCharset is used.
     */
    @JvmStatic
    suspend fun Marker.readTextSource(fallbackCharset: Charset): String {
        val contentType = this.headers.get("Content-Type")
        val mediaType = if (contentType != null) MediaTypeParser.parse(contentType) else null
        val charset = if (mediaType != null) MediaTypeCharsets.charsetOf(mediaType) else null

        // A new decoder is made per call because a CharsetDecoder keeps state while decoding.
        val decoder: CharsetDecoder = (charset ?: fallbackCharset).newDecoder()

        val call = clientCall()
        val kotlinClass = ReflectionLookup.classOf(ByteSource::class.java)
        var kotlinType: TypeRef? = null
        try {
            kotlinType = ReflectionLookup.typeOf(ByteSource::class.java)
        } catch (_: Throwable) {
        }
        // The body is received as a ByteSource in the same way readByteChannel receives a
        // ReadChannel, with the same optional TypeRef. It is then decoded in full by
        // CommonUtils.decodeSource.
        val source = call.receiveBody(TypeDescriptor(kotlinClass, kotlinType)) as ByteSource
        return CommonUtils.decodeSource(decoder, source)
    }

    @JvmStatic
    fun <T> checkNonNullElements(size: Int, elements: Array<T>) {
        for (t in 0..size - 1) {
            if (elements[t] == null) {
                NullFailures.raise(TextConcat.prefixed(t, "at index "))
                // Stops after the first report in case raise returns.
                break
            }
        }
    }

    /**
     * Returns this value if it's in the range specified by [minimumValue] and [maximumValue];
     * otherwise, returns the range boundary closest to this value.
     *
     * @param minimumValue the minimum value of the range.
     * @param maximumValue the maximum value of the range.
     * @throws IllegalArgumentException if [minimumValue] is greater than [maximumValue].
     */
    @JvmStatic
    fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
        if (minimumValue > maximumValue)
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
        // NaN fails both comparisons, so a NaN receiver comes back unchanged.
        if (this < minimumValue) return minimumValue
        if (this > maximumValue) return maximumValue
        return this
    }

    /**
     * Returns this value if it's in the range specified by [minimumValue] and [maximumValue];
     * otherwise, returns the range boundary closest to this value.
     *
     * @param minimumValue the minimum value of the range.
     * @param maximumValue the maximum value of the range.
     * @throws IllegalArgumentException if [minimumValue] is greater than [maximumValue].
     */
    @JvmStatic
    fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
        if (minimumValue > maximumValue)
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
        // As with Double, a NaN receiver fails both tests and is returned as it is.
        if (this < minimumValue) return minimumValue
        if (this > maximumValue) return maximumValue
        return this
    }

    /**
     * Equal bounds are allowed and pin every value to that bound. Example with bounds 0 and 10: 15
     * gives 10, -5 gives 0, and 7 stays 7. Reversed bounds go to Errors.illegalArgument before any
     * clamping.
     */
    @JvmStatic
    fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
        if (minimumValue > maximumValue) {
            Errors.illegalArgument("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return 0
        }

        return (if (this < minimumValue) minimumValue else {
            if (this > maximumValue) maximumValue else this
        })
    }

    /**
     * Treats the span as inclusive from first to last, so 12 against 0..10 gives 10 and -3 gives
     * 0. If the span object is also an OrderedRange, the Comparable overload decides instead. An
     * empty span is reported through failWith.
     */
    @JvmStatic
    fun Int.coerceIn(range: IntSpan): Int {
        if ((range as Any) is OrderedRange<*>) {
            return ((this as Comparable<*>).coerceIn((range as Any) as OrderedRange<*>) as Number).toInt()
        }
        if (range.isEmpty()) {
            ArgumentChecks.failWith(range, "Cannot coerce value to an empty range: ")
            return 0
        }
        return if (this < range.first) {
            range.first
        } else if (this > range.last) {
            range.last
        } else this
    }

    /**
     * Same rule as the Int version, on Long values. Example: 5000000000 clamped to 0..2147483647
     * gives 2147483647.
     */
    @JvmStatic
    fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
        if (minimumValue > maximumValue) {
            Errors.illegalArgument("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return 0L
        }

        return if (this < minimumValue) minimumValue
        else if (this > maximumValue) maximumValue
        else this
    }

    /**
     * Mirrors the Int span overload: first the OrderedRange path, then the empty check, then
     * clamping to the inclusive first and last.
     */
    @JvmStatic
    fun Long.coerceIn(range: LongSpan): Long {
        if ((range as Any) is OrderedRange<*>) {
            return ((this as Comparable<*>).coerceIn((range as Any) as OrderedRange<*>) as Number).toLong()
        }
        if (range.isEmpty()) {
            ArgumentChecks.failWith(range, "Cannot coerce value to an empty range: ")
            return 0L
        }
        return if (this < range.first) {
            range.first
        } else if (this > range.last) {
            range.last
        } else this
    }

    /**
     * Compares through the range's own lessOrEqual, not compareTo. A value moves to start only
     * when it is strictly below it (lessOrEqual one way but not the other), and moves to end only
     * when strictly above. A value equal to a bound is returned unchanged. Example with start 0.0
     * and end 1.0: -0.5 gives 0.0, 1.5 gives 1.0, and 0.5 stays. The range must be a FloatSpan,
     * because the first line casts it.
     */
    @JvmStatic
    fun Comparable<*>.coerceIn(range: OrderedRange<*>): Comparable<*>? {
        val floatRange = range as FloatSpan
        val end = floatRange.end
        val start = floatRange.start
        if (floatRange.isEmpty()) {
            ArgumentChecks.failWith(range, "Cannot coerce value to an empty range: ")
            return null
        }
        return if (floatRange.lessOrEqual(this, start) && !floatRange.lessOrEqual(start, this)) {
            start
        } else if (floatRange.lessOrEqual(end, this) && !floatRange.lessOrEqual(this, end)) {
            end
        } else {
            this
        }
    }

    /**
     * The VersionEntry is made once from name and version, and the ConstantFactory captures it.
     * Every request for the component gets that same entry, and no dependency is added to the
     * spec.
     */
    @JvmStatic
    fun createVersionComponent(name: String, version: String): ComponentSpec {
        val versionEntry = VersionEntry(name, version)
        val builder = ComponentSpec.builder(VersionEntry::class.java)
        builder.kind = 1
        builder.factory = ConstantFactory(versionEntry, 1)
        return builder.build()
    }

    /**
     * Unlike createVersionComponent, no entry is built here. The spec declares a required Context
     * dependency and hands creation to a ComponentFactoryTask that holds name and extractor.
     */
    @JvmStatic
    fun createContextVersionComponent(name: String, extractor: VersionExtractor): ComponentSpec {
        val builder = ComponentSpec.builder(VersionEntry::class.java)
        builder.kind = 1
        builder.add(DependencyRef.required(Context::class.java))
        builder.factory = ComponentFactoryTask(12, name, extractor)
        return builder.build()
    }

    /**
     * Deletes everything below [path], recursing into directories. A missing [path] is ignored;
     * the first failure is rethrown after all children have been tried.
     */
    @JvmStatic
    fun deleteContents(fileSystem: FileSystem, path: Path) {
        // The path itself is kept. Only what lies below it is removed, and a listing failure other
        // than FileNotFoundException propagates before anything is deleted.
        val children = try {
            fileSystem.list(path)
        } catch (_: FileNotFoundException) {
            return
        }
        var failure: IOException? = null
        for (child in children) {
            try {
                // A directory's children are cleared first so that the delete below finds it
                // empty. If that recursion throws, the failure is caught here and the delete of
                // this child is skipped.
                if (fileSystem.metadata(child).isDirectory) {
                    deleteContents(fileSystem, child)
                }
                fileSystem.delete(child)
            } catch (e: IOException) {
                // Later failures are dropped, so the exception thrown is the first one met.
                if (failure == null) {
                    failure = e
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    /**
     * Folding a single element takes one call: operation receives initial and this element, and
     * its result is returned.
     */
    @JvmStatic
    fun foldElement(element: ContextElement, initial: Any?, operation: PairOperation): Any? {
        return operation.invoke(initial, element)
    }

    /**
     * A lone element holds nothing else to search, so the result is either the element itself or
     * null.
     */
    @JvmStatic
    fun getElement(element: ContextElement, key: ContextKey): ContextElement? {
        if (CommonUtils.areEqual(element.key, key)) {
            return element
        }
        return null
    }

    /**
     * Removing the element's own key leaves EmptyContext.INSTANCE. Any other key leaves the
     * element unchanged.
     */
    @JvmStatic
    fun minusElementKey(element: ContextElement, key: ContextKey): ContextChain {
        return if (CommonUtils.areEqual(element.key, key)) EmptyContext.INSTANCE else element
    }

    @JvmStatic
    fun plusContext(element: ContextElement, context: ContextChain): ContextChain {
        // Adding the empty context returns element at once, with no fold.
        if (context === EmptyContext.INSTANCE) {
            return element
        }
        // Folds context with element as the start value, lets ContextMerger(4) combine each step,
        // and casts the result to ContextChain.
        return context.fold(element, ContextMerger(4)) as ContextChain
    }

    /**
     * Builds an array meant to hold one product item. Type and quantity come from the purchase;
     * the price and text fields come from productDetails. A nested offers array holds a single
     * offer. The item is appended last, and any Throwable is swallowed, so the array comes back
     * either empty or with the complete item.
     */
    @JvmStatic
    fun buildProductDetails(record: PurchaseRecord2): JSONArray {
        val purchase = record.purchase
        val jsonArray = JSON.buildArr()
        try {
            val json = JSON.build()
            val productDetail = record.productDetails
            JSON.putObject(json, "content_id", JSON.getString(purchase, "productId"))
            // content_type is SUB for subscriptions and SKU otherwise.
            JSON.putObject(json, "content_type", if(record.isSubscription) "SUB" else "SKU")
            JSON.putInt(json, "quantity", JSON.getInt(purchase, "quantity"))

            var price = 0.0
            try {
                val priceAmountMicros = JSON.getLong(productDetail, "price_amount_micros", 0L)
                // Micros are divided by one million, so 1990000 gives a price of 1.99. A missing
                // key reads as 0 and gives 0.0. A failure here leaves price at 0.0 and does not
                // stop the rest.
                price = BigDecimal.valueOf(priceAmountMicros / 1E06).toDouble()
            }catch (_:Throwable){
            }
            JSON.putDouble(json, "price", price)
            JSON.putObject(json, "title", JSON.getString(productDetail, "title"))
            JSON.putObject(json, "description", JSON.getString(productDetail, "description"))
            JSON.putObject(json, "subscription_period", JSON.getString(productDetail, "subscriptionPeriod"))
            JSON.putInt(json, "subscription_period_number", JSON.getInt(productDetail, "subscriptionPeriodNumber"))
            JSON.putObject(json, "free_trial_period", JSON.getString(productDetail, "freeTrialPeriod"))


            val offersArr = JSON.buildArr()
            val offerObj = JSON.build()
            JSON.putObject(offerObj, "offer_id", JSON.getString(productDetail, "offer_id"))
            JSON.putObject(offerObj, "type", JSON.getString(productDetail, "offer_type"))
            JSON.putObject(offerObj, "price", JSON.getString(productDetail, "price"))
            // payment_mode is added only when freeTrialPeriod is non-empty. A null or empty period
            // leaves the key out of the offer.
            if(!TextUtils.isEmpty(JSON.getString(productDetail, "freeTrialPeriod"))) {
                JSON.putObject(offerObj, "payment_mode", "pay_as_you_go")
            }
            JSON.putArr(offersArr, offerObj)

            JSON.putObject(json, "offers", offersArr)

            JSON.putArr(jsonArray, json)
        }catch (_:Throwable) { }
        return jsonArray
    }

    /** Returns the element index for [name], or -3 when the descriptor has no such element. */
    @JvmStatic
    fun getJsonNameIndex(descriptor: SerialDescriptor, json: JsonFormat, name: String): Int {
        // Runs the kind check before each lookup.
        checkJsonKind(json, descriptor)
        val index = descriptor.getElementIndex(name)
        // The alternative-name path runs only when the plain lookup misses and extendedNameLookup
        // is on. A hit, or the option being off, returns the plain result, which can be -3.
        if (index != -3 || !json.configuration.extendedNameLookup) {
            return index
        }
        val cache = json.schemaCache
        val builder = IndexedTask(8, descriptor, json)
        val map = cache.map as ConcurrentHashMap<Any?, Any?>
        // For each descriptor, the cache holds a map keyed by cacheKey whose value is the
        // name-to-index map. IndexedTask builds that map on the first miss, and it is stored so
        // later lookups for the same descriptor reuse it.
        val perDescriptor = map[descriptor] as Map<*, *>?
        var names: Any? = perDescriptor?.get(cacheKey)
        if (names == null) {
            names = builder.invoke()
            // A new inner map is created only if the descriptor has no entry yet. The names map is
            // then put under cacheKey, either in the new map or in the existing one.
            var created = map[descriptor]
            if (created == null) {
                created = ConcurrentHashMap<Any?, Any?>(2)
                map[descriptor] = created
            }
            (created as MutableMap<Any?, Any?>)[cacheKey] = names
        }
        // A name missing from the built map ends at -3, the same as a plain miss.
        val found = (names as Map<*, *>)[name] as Int?
        if (found != null) {
            return found
        }
        return -3
    }

    /**
     * Same lookup, but -3 becomes an UnknownElementException. Its message names the descriptor's
     * serialName and the missing name, and ends with suffix exactly as given.
     */
    @JvmStatic
    fun getJsonNameIndexOrThrow(descriptor: SerialDescriptor, json: JsonFormat, name: String, suffix: String): Int {
        val index = getJsonNameIndex(descriptor, json, name)
        if (index == -3) {
            throw UnknownElementException(descriptor.serialName + " does not contain element with name '" + name + "'" + suffix)
        }
        return index
    }

    /**
     * Copies order fields from the purchase into a new object. order_token reads the token key and
     * passes purchaseToken's value as getString's third argument, and is_auto_renewing passes
     * false the same way. A Throwable stops the filling but keeps the keys already put, so a
     * partial object can be returned.
     */
    @JvmStatic
    fun buildPurchaseJson(record: PurchaseRecord2): JSONObject {
        val json = JSON.build()
        try {
            val purchase = record.purchase
            JSON.putObject(json, "order_id", JSON.getString(purchase, "orderId"))
            JSON.putLong(json, "order_time", JSON.getLong(purchase, "purchaseTime"))
            JSON.putObject(json, "order_token", JSON.getString(purchase, "token", JSON.getString(purchase, "purchaseToken")))
            JSON.putObject(json, "is_auto_renewing", JSON.getBoolean(purchase, "autoRenewing", false))
        } catch (_:Throwable) { }
        return json
    }

    /**
     * Returns true when the format ignores unknown keys for every class. Otherwise it returns true
     * only for a descriptor whose annotations include an IgnoreUnknownMarker.
     */
    @JvmStatic
    fun ignoresUnknownKeys(json: JsonFormat, descriptor: SerialDescriptor): Boolean {
        if (!json.configuration.ignoreUnknown) {
            return descriptor.annotations.any { it is IgnoreUnknownMarker }
        }
        return true
    }

    @JvmStatic
    fun checkJsonKind(json: JsonFormat, descriptor: SerialDescriptor) {
        // The comparison result is not used.
        CommonUtils.areEqual(descriptor.kind, KindValues.checkedKind)
    }

    /**
     * Hands the readable bytes of the head segment to [block] as a [ByteBuffer] and skips as many
     * bytes as the block consumed.
     */
    @JvmStatic
    fun readWithByteBuffer(source: ByteSource, block: (ByteBuffer) -> Any?) {
        val buffer = source.buffer
        if (!buffer.exhausted()) {
            // The ByteBuffer wraps the head segment's own array starting at pos, so nothing is
            // copied. After the block runs, position minus pos is the number of bytes it read.
            val head = buffer.head!!
            val data = head.data
            val pos = head.pos
            val byteBuffer = ByteBuffer.wrap(data, pos, head.limit - pos)
            block.invoke(byteBuffer)
            // Example: with pos 100 and limit 300, a block that reads 50 bytes leaves position at
            // 150, so 50 bytes are skipped. A count of 0 leaves the source as it is.
            val readCount = byteBuffer.position() - pos
            if (readCount != 0) {
                // A negative count, or one larger than head.size(), is reported through Log2.fail
                // and nothing is skipped.
                if (readCount >= 0) {
                    if (readCount <= head.size()) {
                        buffer.skip(readCount.toLong())
                        return
                    }
                    Log2.fail("Returned too many bytes")
                    return
                }
                Log2.fail("Returned negative read bytes count")
            }
            return
        }
        // Reached only when the source buffer holds no bytes, in which case the block is never
        // called.
        Errors.illegalArgument("Buffer is empty")
    }

}
