/*
 * Collects analytics events and sends them to SdkX on the main thread. The public trackEvent
 * merges the caller's parameters over a shared globalParams map and posts the result to the YF
 * endpoint. setScene, setModule, setPosition and setSubStatus fill that map. trackCounting and the
 * subscription exposure events call the private overload directly, so they skip the global
 * parameters. Ad events pass through tranAdEvent, which adds mediation and content fields.
 * trackAdCall records the last rewarded and interstitial placement ids, so later ad events can
 * report them. Subscription-page exposures are buffered in subShowList and flushed together as one
 * JSON array event.
 */
package com.ixtafen.sdkx.extension

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.ixtafen.sdkx.Ad
import com.ixtafen.sdkx.AdType
import com.ixtafen.sdkx.EventEndPoint
import com.ixtafen.sdkx.Ads
import com.ixtafen.sdkx.SdkX
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

@Keep
object YFEventHelper {
    /**
     * Defaults merged into every event sent through the public trackEvent. subscription_status is
     * only present once setSubStatus has run.
     */
    private val globalParams = mutableMapOf<String, Any>(
        "area_id" to "",
        "scene_id" to "",
        "pos" to 0,
    )
    private var rewardedPlacementId: String? = null
    private var interstitialPlacementId: String? = null
    private var lastPlacement: String? = null
    /**
     * Each entry holds event_time and subscription_from. Entries are removed only when
     * trackSubPlace flushes them.
     */
    private val subShowList = mutableListOf<Map<String, String>>()
    /**
     * Timestamps use the device's default time zone in the form yyyy-MM-dd HH:mm:ss.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * tranAdEvent sends this as ad_mediation, so every ad event carries it.
     */
    internal var adMediation: String = "Max"

    private fun getAdType(type: AdType): String {
        return when (type) {
            AdType.VIDEO -> "video"
            AdType.INTERSTITIAL -> "interstitial"
            AdType.BANNER -> "banner"
            AdType.SPLASH -> "splash"
            AdType.NATIVE -> "native"
            else -> "other"
        }
    }

    /**
     * When already on the main thread the block runs inline. Otherwise it is queued, so events
     * from background threads are sent later.
     */
    private fun postToMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    @JvmStatic
    fun setRewardedPlacementId(placementId: String) {
        rewardedPlacementId = placementId
    }

    @JvmStatic
    fun setInterstitialPlacementId(placementId: String) {
        interstitialPlacementId = placementId
    }

    @JvmStatic
    fun setLastSubPlace(placement: String) {
        lastPlacement = placement
    }

    @JvmStatic
    fun setGlobalParams(key: String, value: Any) {
        globalParams[key] = value
    }

    @JvmStatic
    fun setScene(value: String) {
        setGlobalParams("scene_id", value)
    }

    @JvmStatic
    fun setModule(value: String) {
        setGlobalParams("area_id", value)
    }

    @JvmStatic
    fun setPosition(pos: Int) {
        setGlobalParams("pos", pos)
    }

    @JvmStatic
    fun setSubStatus(value: Int) {
        setGlobalParams("subscription_status", value)
    }

    @JvmStatic
    fun trackButtonClick(button: String) {
        trackEvent("button_click", mapOf("button_id" to button))
    }

    @JvmStatic
    fun trackCounting(target: String) {
        trackEvent(EventEndPoint.YF, "counting", mapOf("target_key" to target))
    }

    @JvmStatic
    fun trackResourcesInc(name: String, reason: String, amount: Int) {
        trackEvent("res_get", mapOf(
            "res_id" to name,
            "res_evt_key" to reason,
            "amount" to amount
        ))
    }

    @JvmStatic
    fun trackResourcesDec(name: String, reason: String, amount: Int) {
        trackEvent("res_use", mapOf(
            "res_id" to name,
            "res_evt_key" to reason,
            "amount" to amount
        ))
    }

    @JvmStatic
    fun trackAdCall(flag: String, type: String, placementId: String) {
        // AdType.valueOf needs the exact constant name, such as VIDEO, and throws
        // IllegalArgumentException for any other string.
        trackAdCall(flag, AdType.valueOf(type), placementId)
    }

    fun trackAdCall(flag: String, type: AdType, placementId: String) {
        val adType = getAdType(type)
        val baseParams = mutableMapOf<String, Any>(
            "ad_type" to adType,
            "flags" to flag,
            "ad_id" to placementId,
        )
        // Later trackAdEvent calls for the same ad type report this placement as ad_id. Other ad
        // types keep no placement.
        when (type) {
            AdType.VIDEO -> rewardedPlacementId = placementId
            AdType.INTERSTITIAL -> interstitialPlacementId = placementId
            else -> {
            }
        }
        tranAdEvent("ad_call", baseParams)
    }

    @JvmStatic
    fun trackAdButtonShow(placementId: String) {
        // flags reflects Ads.hasAd for video at the moment of the call.
        val flags = if (Ads.hasAd(AdType.VIDEO)) "has_ad" else "no_ad"
        val baseParams = mutableMapOf<String, Any>(
            "ad_type" to "video",
            "flags" to flags,
            "ad_id" to placementId,
        )
        tranAdEvent("ad_btnshow", baseParams)
    }

    @JvmStatic
    fun trackAdEvent(ev: String, ad: Ad) {
        val adType = getAdType(ad.type)
        val params = mutableMapOf<String, Any>(
            "ad_type" to adType,
            "ad_provider" to ad.networkName,
        )
        // Only video and interstitial ads get an ad_id. It comes from the last trackAdCall or
        // setter and is empty if none was recorded.
        when (ad.type) {
            AdType.VIDEO -> {
                params["ad_id"] = rewardedPlacementId ?: ""
            }

            AdType.INTERSTITIAL -> {
                params["ad_id"] = interstitialPlacementId ?: ""
            }

            else -> {}
        }
        // Revenue is added only when positive, so a missing or zero value leaves the key out.
        val revenue = ad.revenue?.value ?: 0.0
        if (revenue > 0.0) {
            params["revenue"] = revenue
        }
        tranAdEvent(ev, params)
    }

    private fun tranAdEvent(ev: String, params: MutableMap<String, Any>) {
        params["ad_mediation"] = adMediation
        // ad_content mirrors ad_type, for example video.
        params["ad_content"] = params["ad_type"].toString()
        trackEvent(ev, params)
    }

    @JvmStatic
    fun trackSubPlace() {
        // An empty buffer sends nothing.
        if (subShowList.isEmpty()) return
        val array = JSONArray()
        for (map in subShowList) {
            array.put(JSONObject(map))
        }
        // This event is sent straight to the endpoint without the global parameters. The buffer is
        // cleared only after the post is queued.
        trackEvent(EventEndPoint.YF, "subscription_exposure_compression", mapOf("subscription_exposure_json" to array.toString()))
        subShowList.clear()
    }

    @JvmStatic
    fun trackSubShow() {
        // Needs a placement from setLastSubPlace or addTrackSubPlaceIfNeed. Without one, neither
        // the show event nor the buffered flush happens.
        if (lastPlacement.isNullOrEmpty()) return
        trackEvent(EventEndPoint.YF, "subscription_page_show", mapOf("subscription_from" to lastPlacement!!))
        trackSubPlace()
    }

    @JvmStatic
    fun addTrackSubPlaceIfNeed(placement: String, showImmediately: Boolean = false) {
        lastPlacement = placement
        val time = dateFormat.format(Date())
        subShowList.add(mapOf(
            "event_time" to time,
            "subscription_from" to placement
        ))
        // Flushes once the buffer passes 1000 entries, that is, on the 1001st add, or at once when
        // showImmediately is true.
        if (subShowList.size > 1000 || showImmediately) {
            trackSubPlace()
        }
    }

    @JvmStatic
    fun trackPurchase(ev: String, sku: String? = null, orderId: String? = null) {
        val params = mutableMapOf<String, Any>()
        if (!sku.isNullOrEmpty()) {
            params["item_id"] = sku
        }
        if (!orderId.isNullOrEmpty()) {
            params["order_id"] = orderId
        }
        // Only pay_ok and pay_start carry the placement, so pay_cancel has none.
        if (!lastPlacement.isNullOrEmpty() && (ev == "pay_ok" || ev == "pay_start")) {
            params["subscription_from"] = lastPlacement ?: ""
        }
        trackEvent(ev, params)
    }

    @JvmStatic
    fun trackEvent(ev: String, parameters: Map<String, Any>? = null) {
        // plus lets caller keys override global ones, e.g. a caller pos of 3 replaces the global
        // 0. When parameters is null, a copy of globalParams is passed.
        val params = parameters?.let {
            LinkedHashMap<String, Any>(
                globalParams.plus(it)
            )
        } ?: LinkedHashMap<String, Any>(globalParams)
        // The map is built on the caller's thread before posting. Global changes made before the
        // posted block runs therefore don't alter this event.
        trackEvent(EventEndPoint.YF, ev, params)
    }

    private fun trackEvent(point: EventEndPoint, key: String, params: Map<String, Any>) {
        postToMain {
            Extensions.log("trackEvent key:$key params:$params")
            SdkX.trackEvent(point, key, params)
        }
    }
}
