/*
 * Forwards each of many single-method callback interfaces to one wrapped object: every override
 * casts `target` to the type that callback expects and passes its arguments on, so the caller must
 * pair `target` with the interface it later invokes, or the cast throws ClassCastException. Where
 * one interface method serves several targets, `tag` picks the branch, and any unmatched tag falls
 * to the else branch. Both fields are fixed at construction. The largest path is `onFileReady`,
 * which parses a downloaded weights file into tensors, renames them through the rules key map,
 * builds a `RuleModel`, and then passes each rule file of the target entries to a
 * `DispatchingCallback`, downloading files that are not cached.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.compose.foundation.text2.SecureTextFieldController
import androidx.compose.foundation.text2.input.CodepointTransformation
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Tracks
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.extractor.ExtractorsFactory

import com.adsurge.adn.S.H
import com.adsurge.adn.k.M
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.chartboost.sdk.view.FullscreenAdActivity
import com.ixtafen.sdkx.AdRevenue
import com.ixtafen.sdkx.extension.GoogleBillingHelper
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.ironsource.A
import com.ironsource.B
import com.ironsource.D
import com.ironsource.L2
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.RenlaRixOmniAd
import com.renlarix.sdk.RenlaRixRewardedAd
import com.renlarix.sdk.internal.Callback

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.api.RequestManager
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.models.AdRequest
import net.pubnative.lite.sdk.models.AdRequestFactory
import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

import org.json.JSONObject

/**
 * Forwards single-method callbacks to [target]; [tag] selects the call where several
 * callbacks share one interface.
 */
class TaggedDelegate(
    val target: Any,
    val tag: Int
) : BinarySearchSeeker.SeekTimestampConverter,
    androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter,
    com.chartboost.sdk.impl.vj.b,
    OnApplyWindowInsetsListener,
    Continuation<Any?, Any?>,
    PurchasesUpdatedListener,
    com.adsurge.adn.e.j.b,
    OnDatabaseResetListener,
    InputConnectionCompat.OnCommitContentListener,
    D,
    com.adsurge.adn.d.d.a,
    CloseButtonListener,
    Callback<Any?>,
    FileReadyListener,
    MaxAdRevenueListener,
    CacheWriter.ProgressListener,
    androidx.media3.datasource.cache.CacheWriter.ProgressListener,
    ProgressiveMediaExtractor.Factory,
    androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    ComponentReadyCallback,
    AdRequestFactory.Callback,
    OnSuccessListener<Any?>,
    CodepointTransformation,
    ListenerSet.Event<Player.Listener> {

    /**
     * Loads the downloaded model file and then hands each rule file of the target entries
     * to a callback, downloading rule files that are not cached yet.
     */
    override fun onFileReady(file: File?) {
        // `target` must hold the rule entries for this path; each one gets its own rule file after
        // the model is built.
        val items = target as ArrayList<RuleEntry>
        val rulesMap = RuleModel.RULES_MAP

        // The file holds a little-endian header length, a JSON header mapping tensor names to
        // shapes, and then the float data of each tensor in sorted name order.
        val parsedNew: HashMap<String, FloatTensor>? = run parse@{
            // Parsing is skipped and yields null when CrashShield has disabled FeatureExtractor.
            if (!CrashShield.disabledClasses.contains(FeatureExtractor::class.java)) {
                try {
                    val stream: InputStream = FileInputStream(file)
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // A file shorter than the 4-byte length prefix yields null.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        // Example: leading bytes 10 00 00 00 read little-endian give 16, so the
                        // JSON header spans bytes 4 to 19 and tensor data starts at offset 20.
                        val headerLength = header.getInt()
                        var offset = headerLength + 4
                        // A header length that runs past the end of the file yields null.
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, headerLength, TextCharsets.DEFAULT))
                            val names = json.names()
                            val count = names.length()
                            val keys = arrayOfNulls<String>(count)
                            for (k in 0 until count) {
                                keys[k] = names.getString(k)
                            }
                            // Sorting fixes the order in which tensor data is laid out. For keys
                            // "b" and "a", the floats of "a" are read first.
                            if (count > 1) {
                                Arrays.sort(keys)
                            }
                            val tensors = HashMap<String, FloatTensor>()
                            for (k in 0 until count) {
                                val name = keys[k] ?: continue
                                val dims = json.getJSONArray(name)
                                val rank = dims.length()
                                val shape = IntArray(rank)
                                // The element count is the product of the dimensions. Shape [2, 3]
                                // gives size 6 and byteCount 24.
                                var size = 1
                                for (d in 0 until rank) {
                                    shape[d] = dims.getInt(d)
                                    size *= shape[d]
                                }
                                val byteCount = size * 4
                                val end = offset + byteCount
                                // One tensor that overruns the file discards the whole map,
                                // including tensors already read.
                                if (end > available) {
                                    return@parse null
                                }
                                val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                data.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = FloatTensor(shape)
                                // Copies exactly `size` floats from this tensor's slice into the
                                // tensor. `offset` then advances to the next slice.
                                data.asFloatBuffer().get(tensor.data, 0, size)
                                tensors[name] = tensor
                                offset = end
                            }
                            return@parse tensors
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable model file is treated as missing.
                } catch (e: Throwable) {
                    // Throwables that are not Exceptions are reported to CrashShield under
                    // FeatureExtractor, and the parse returns null.
                    CrashShield.handleThrowable(FeatureExtractor::class.java, e)
                }
            }
            null
        }

        // Rename the tensors through the rules key map; a key mapped to null drops the whole model.
        val newFormatParams: HashMap<String, FloatTensor>? = run remap@{
            // A failed parse skips remapping, so no rule entries are processed.
            if (parsedNew == null) {
                return@remap null
            }
            val remapped = HashMap<String, FloatTensor>()
            // When RuleModel is disabled in CrashShield, or reading its key map throws, there is
            // no map and the model is dropped.
            val keyMap: Map<*, *>? = if (!CrashShield.disabledClasses.contains(RuleModel::class.java)) {
                try {
                    RuleModel.RULES_MAP
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(RuleModel::class.java, e)
                    null
                }
            } else {
                null
            }
            if (keyMap == null) {
                return@remap null
            }
            for ((name, tensor) in parsedNew) {
                var key = name
                // Names absent from the map keep their own name. Example: with {"w1" to "dense"},
                // tensor "w1" is stored as "dense" and "w2" stays "w2".
                if (keyMap!!.containsKey(name)) {
                    // A name mapped to null aborts the remap and returns null for the whole model.
                    key = keyMap[name] as String? ?: return@remap null
                }
                remapped[key] = tensor
            }
            remapped
        }

        // If the RuleModel constructor throws, the model is treated as missing and nothing further
        // happens.
        val decisionTree = newFormatParams?.let {
            try { RuleModel(it) } catch (e: Exception) { null }
        }

        // Rule files are handled only after a model exists, because every `DispatchingCallback`
        // receives that model.
        if (decisionTree != null) {
            items.forEach { entry ->
                val filename = AppUtils.appendIntString(StringBuilder(entry.name).append('_'), "_rule", entry.version)
                val callback = entry.downloadUrl
                val callback2 = DispatchingCallback(13, entry, decisionTree)
                val fileName = File(FeatureExtractor.getCacheDir(), filename)

                // The callback runs at once when the entry has no download URL or the file is
                // already cached. With no URL, it may receive a path that does not exist.
                if (callback == null || fileName.exists()) {
                    callback2.onFileReady(fileName)
                } else {
                    // Otherwise the file is downloaded into the cache path and the same callback
                    // is invoked through DownloadTask.
                    DownloadTask(callback, fileName, callback2).execute()
                }
            }
        }
    }

    /**
     * Registers the rollouts subscriber with Firebase Remote Config.
     */
    override fun onResult(deferred: DeferredComponent) {
        // `target` must be the rollouts subscriber, and the deferred component must resolve to the
        // Remote Config interop.
        val subscriber = target as RolloutSubscriber
        (deferred.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber("firebase", subscriber)
        // The debug line is written only when debug logging is enabled for the Crashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    /**
     * Passes the value to the RenlaRix ad selected by [tag].
     */
    override fun call(value: Any?) {
        // Tag 12 and tag 13 select the first two branches, and every other tag goes to the
        // rewarded ad. The value must be a String in every branch.
        when (tag) {
            12 -> {
                RenlaRixInterstitialAd.e(target as RenlaRixInterstitialAd, value as String)
                return
            }

            13 -> {
                RenlaRixOmniAd.i(target as RenlaRixOmniAd, value as String)
                return
            }

            else -> {
                RenlaRixRewardedAd.d(target as RenlaRixRewardedAd, value as String)
                return
            }
        }
    }

    /**
     * Creates the track selection through the wrapped random track selection factory.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection? {
        // This overload takes the media3 track selection types. The exoplayer2 overload appears
        // further down.
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    /**
     * Creates the extractor from the wrapped extractors factory.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): androidx.media3.exoplayer.source.ProgressiveMediaExtractor {
        // The wrapped extractors factory and the player id are handed to
        // ProgressiveMediaSource.Factory.
        return ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, playerId)
    }

    /**
     * Notifies the listener of the tracks or the media metadata held by [target].
     */
    override fun invoke(listener: Player.Listener) {
        // Tag 28 makes `target` Tracks, and any other tag makes it MediaMetadata.
        when (tag) {
            28 -> {
                SimpleBasePlayer.d(target as Tracks, listener)
                return
            }

            else -> {
                SimpleBasePlayer.F(target as MediaMetadata, listener)
                return
            }
        }
    }

    /**
     * Reports the paid revenue of the ad in USD.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val listenerCallbackProxy = target as NativeAd2
        // The MAX ad is converted with a starting revenue of 0.0. The copy then replaces that with
        // the ad's own revenue in USD.
        val revenue = MaxAdConverter.toAd(ad, 0.0).copy(adRevenue = AdRevenue(ad.revenue, "USD"))
        listenerCallbackProxy.adListener.onAdRevenue(revenue)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The inset result comes from FullscreenAdActivity with the wrapped activity.
        return FullscreenAdActivity.a(target as FullscreenAdActivity, v, insets)
    }

    override fun onCloseButtonVisible() {
        // The visibility event is forwarded with the wrapped MRAIDView.
        MRAIDView.k(target as MRAIDView)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // Returns whatever InputConnectionCompat reports for the wrapped view.
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    /**
     * Called when the HyBid database has been reset.
     */
    override fun onDatabaseReset() {
        // Tag 7 passes the Application to HyBid, and any other tag clears the wrapped session
        // impression preferences.
        when (tag) {
            7 -> {
                HyBid.b(target as Application)
                return
            }

            else -> {
                (target as SessionImpressionPrefs).nukePrefs()
                return
            }
        }
    }

    /**
     * Forwards cache write progress to the downloader selected by [tag].
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        // Tag 17 targets the exoplayer2 downloader, and any other tag targets the media3 one. All
        // three byte counts pass through unchanged.
        when (tag) {
            17 -> {
                ProgressiveDownloader.a(
                    target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached
                )
                return
            }

            else -> {
                androidx.media3.exoplayer.offline.ProgressiveDownloader.a(
                    target as androidx.media3.exoplayer.offline.ProgressiveDownloader, requestLength, bytesCached, newBytesCached
                )
                return
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // The billing result and the possibly null purchase list go to the wrapped billing helper.
        GoogleBillingHelper.c(target as GoogleBillingHelper, result, purchases)
    }

    override fun onRequestCreated(request: AdRequest) {
        // The created ad request is handed to the wrapped request manager.
        RequestManager.a(target as RequestManager, request)
    }

    /**
     * Passes the task result to the wrapped handler.
     */
    override fun onSuccess(value: Any?) {
        (target as ResultHandler).invoke(value)
    }

    /**
     * Retries the token request with a cleared FID cache when the FID was already used.
     */
    override fun then(task: Task<Any?>): Any? {
        val serviceProvider2 = target as ServiceProvider2
        // Successful tasks, and failures without the FID marker, are returned unchanged as the
        // task itself.
        if (!task.isSuccessful) {
            val exception = task.exception
            // The `!!` after the emptiness check cannot hit a null message, because
            // TextUtils.isEmpty treats null as empty.
            if (
                exception != null &&
                !TextUtils.isEmpty(exception.message) &&
                exception.message!!.contains("FID_ALREADY_USED:")
            ) {
                // Deleting the stored FID data file clears the cached FID before a new token
                // request.
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!")
                ((serviceProvider2.viewInfos as FidStore) as FidDatabase).storage.getDataFile().delete()
                // The retry's result replaces the failed task as this continuation's value.
                return serviceProvider2.fetchToken()
            }
        }
        return task
    }

    /**
     * Converts a time in microseconds to a FLAC sample number.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        // Tag 0 uses the exoplayer2 FLAC metadata, and any other tag uses the media3 metadata.
        return when (tag) {
            0 -> (target as FlacStreamMetadata).getSampleNumber(timeUs)
            else -> (target as androidx.media3.extractor.FlacStreamMetadata).getSampleNumber(timeUs)
        }
    }

    override fun transform(codepointIndex: Int, codepoint: Int): Int {
        // Each code point of the secure field is mapped by SecureTextFieldController for the
        // wrapped controller.
        return SecureTextFieldController.a(target as SecureTextFieldController, codepointIndex, codepoint)
    }

    /**
     * Creates the track selection through the wrapped random track selection factory.
     */
    override fun createAdaptiveTrackSelection(
        definition: com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition
    ): com.google.android.exoplayer2.trackselection.ExoTrackSelection? {
        // Same forwarding as the media3 overload. Kotlin tells the two apart by their exoplayer2
        // parameter types.
        return com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory.a(
            target as com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory, definition
        )
    }

    /**
     * Creates the extractor from the wrapped extractors factory.
     */
    override fun createProgressiveMediaExtractor(playerId: com.google.android.exoplayer2.analytics.PlayerId): ProgressiveMediaExtractor {
        // Exoplayer2 counterpart of the media3 extractor factory above, chosen by the PlayerId
        // type.
        return com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory.a(
            target as com.google.android.exoplayer2.extractor.ExtractorsFactory, playerId
        )
    }

    override fun a() {
        // The wrapped object is passed to FullscreenAdActivity.
        FullscreenAdActivity.a(target as com.chartboost.sdk.impl.l)
    }

    override fun a(time: Long, event: com.adsurge.adn.d.w?) {
        (target as H).b(time, event)
    }

    override fun a(first: Any?, second: Any?) {
        (target as M).a(first as M.b?, second as M.b?)
    }

    /**
     * Returns the value L2.l gives for the wrapped L2, the request and the params.
     */
    override fun a(request: B?, params: com.ironsource.H?): A? {
        return L2.l(target as L2, request, params)
    }
}
