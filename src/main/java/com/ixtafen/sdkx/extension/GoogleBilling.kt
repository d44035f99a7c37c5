/*
 * Connects Google Play Billing to a caller that works with string identifiers. Each public request
 * carries an identifier, and every answer, success or error, goes back through the abstract
 * sendMessage with that identifier. Product ids are read once from string resources and handed to
 * GoogleBillingHelper, whose billing events arrive through the overridden listener methods. A
 * request that cannot be answered at once parks its identifier in a pending field, and the
 * matching event callback answers it and clears the field. Restored and acknowledged product ids
 * and fetched product details are kept here so later queries can be answered from memory.
 */
package com.ixtafen.sdkx.extension

import android.annotation.SuppressLint
import android.app.Activity
import androidx.annotation.Keep
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONArray
import org.json.JSONObject

@Keep
@SuppressLint("StaticFieldLeak")
abstract class GoogleBilling(
    private var activity: Activity
) : GoogleBillingHelper.BillingEventListener {

    private var googleBillingHelper: GoogleBillingHelper
    private var restoreFinished: Boolean = false
    /**
     * Each pending field holds one identifier at a time, so a second request of the same kind made
     * before its event arrives replaces the first, and only the latest caller is answered.
     */
    private var pendingRestoreId: String? = null
    private var pendingPurchaseId: String? = null
    private var pendingProductDetailsId: String? = null
    /**
     * Number of cached details needed before the cache counts as complete; consumable ids are not
     * included.
     */
    private var totalProductCount: Int = 0
    private val productDetailsCache = ConcurrentHashMap<String, ProductDetails>()
    /**
     * Filled only by onPurchaseAcknowledged, so consumed purchases never appear in restore or
     * purchased-product answers.
     */
    private val validPurchasedProducts: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()

    init {
        // Resource names are in the order consumable, one-time, subscription, matching productIds
        // and the constructor arguments below.
        val types = arrayOf("sdkX_ext_consume_ids", "sdkX_ext_onetime_ids", "sdkX_ext_sub_ids")
        val productIds = Array(3) { emptySet<String>() }
        for (i in types.indices) {
            val resId = activity.resources.getIdentifier(types[i], "string", activity.packageName)
            // getIdentifier returns 0 for an absent resource, which leaves that category as an
            // empty set instead of failing.
            if (resId != 0) {
                productIds[i] = activity.resources.getString(resId).split(',')
                    .toSet()
            }
        }

        // Example: two one-time ids and one subscription id give 3, whatever the number of
        // consumables.
        totalProductCount = productIds[1].size + productIds[2].size
        googleBillingHelper =
            GoogleBillingHelper(activity, productIds[0], productIds[1], productIds[2]).also {
                it.addListener(this)
                it.addListener(YFEventBillingListener())
                it.startConnection()
            }
    }

    fun purchase(productId: String, identifier: String) {
        val result = googleBillingHelper.launchPurchase(activity, productId)
        // Only a successful launch parks the identifier; the outcome then comes from
        // onPurchaseConsumed, onPurchaseAcknowledged or onPurchaseFailed.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            pendingPurchaseId = identifier
        } else {
            val error = JSONObject()
            error.put("success", false)
            error.put("errorCode", result.responseCode)
            error.put("errorMessage", result.debugMessage)
            sendMessage(identifier, error)
        }
    }

    fun consumeOwnedPurchaseForTest(productId: String, identifier: String) {
        // Unlike the other queries, this and isPurchased skip checkReady and reply with the string
        // form of the callback value instead of JSON.
        googleBillingHelper.consumeOwnedPurchaseForTest(productId) { consume ->
            sendMessage(identifier, consume.toString())
        }
    }

    fun restorePurchases(identifier: String) {
        if (!checkReady(identifier)) return

        pendingRestoreId = identifier
        googleBillingHelper.restorePurchases()
    }

    fun queryPurchasedProducts(identifier: String) {
        if (!checkReady(identifier)) return

        // Here "result" is always present, possibly as an empty array; before the first restore
        // completes, the caller waits for onRestoreFinished instead.
        if (restoreFinished) {
            val result = JSONObject()
            result.put("success", true)
            val array = JSONArray()
            for (productId in validPurchasedProducts) {
                array.put(productId)
            }
            result.put("result", array)

            sendMessage(identifier, result)
        } else {
            pendingRestoreId = identifier
        }
    }

    fun queryProductDetails(identifier: String) {
        if (!checkReady(identifier)) return

        // The cache answers directly once it holds at least totalProductCount entries; otherwise a
        // refresh is requested and onProductDetailsUpdated replies.
        if (productDetailsCache.size >= totalProductCount) {
            sendMessage(identifier, productDetailsJSON())
        } else {
            pendingProductDetailsId = identifier
            googleBillingHelper.refreshProductDetails()
        }
    }

    fun isPurchased(productId: String, identifier: String) {
        googleBillingHelper.isPurchased(productId) { purchased ->
            sendMessage(identifier, purchased.toString())
        }
    }

    abstract fun sendMessage(identifier: String, payload: Any)

    /**
     * On failure the error reply is already sent, so callers just return without parking an
     * identifier.
     */
    private fun checkReady(identifier: String): Boolean {
        val isReady = googleBillingHelper.isReady()
        if (!isReady) {
            val error = JSONObject()
            error.put("success", false)
            error.put("errorCode", -1)
            error.put("errorMessage", "Billing not ready")
            sendMessage(identifier, error)
        }
        return isReady
    }

    private fun productDetailsJSON(): JSONArray {
        val details = JSONArray()
        for (productDetailsObj in productDetailsCache.values) {
            val productDetails = JSONObject()
            productDetails.put("productId", productDetailsObj.productId)
            // A subscription price comes from the first offer's last pricing phase. If that phase
            // or a one-time offer is missing, the entry carries only productId. priceAmount is in
            // micros, for example 4990000 for 4.99.
            if (productDetailsObj.productType == BillingClient.ProductType.SUBS) {
                productDetails.put("productId", productDetailsObj.productId)
                productDetailsObj.subscriptionOfferDetails
                    ?.firstOrNull()
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.lastOrNull()
                    ?.let { pricingPhase ->
                        productDetails.put("price", pricingPhase.formattedPrice)
                        productDetails.put("priceAmount", pricingPhase.priceAmountMicros)
                        productDetails.put("priceCurrency", pricingPhase.priceCurrencyCode)
                        productDetails.put("title", productDetailsObj.title)
                    }
            } else {
                productDetailsObj.oneTimePurchaseOfferDetails?.let {
                    productDetails.put("price", it.formattedPrice)
                    productDetails.put("priceAmount", it.priceAmountMicros)
                    productDetails.put("priceCurrency", it.priceCurrencyCode)
                    productDetails.put("title", productDetailsObj.title)
                }
            }
            details.put(productDetails)
        }
        return details
    }

    override fun onPurchaseConsumed(purchase: Purchase) {
        pendingPurchaseId?.let { id ->
            val result = JSONObject()
            result.put("success", true)
            sendMessage(id, result)
            pendingPurchaseId = null
        }
    }

    override fun onPurchaseAcknowledged(purchase: Purchase) {
        // Only the first product id of the purchase is recorded.
        validPurchasedProducts.add(purchase.products.first())
        pendingPurchaseId?.let { id ->
            val result = JSONObject()
            result.put("success", true)
            sendMessage(id, result)
            pendingPurchaseId = null
        }
    }

    override fun onRestoreFinished(success: Boolean, purchaseCount: Int) {
        pendingRestoreId?.let { id ->
            val result = JSONObject()
            result.put("success", success)
            // "result" is added only on success with at least one product, so an empty restore
            // returns just the success flag.
            if (success && validPurchasedProducts.isNotEmpty()) {
                val array = JSONArray()
                validPurchasedProducts.forEach { productId ->
                    array.put(productId)
                }
                result.put("result", array)
            }

            sendMessage(id, result)
            pendingRestoreId = null
        }

        // This is set even when the restore failed, so later queryPurchasedProducts calls answer
        // from validPurchasedProducts at once.
        restoreFinished = true
    }

    override fun onProductDetailsUpdated(details: Map<String, ProductDetails>) {
        productDetailsCache.putAll(details)
        // Details may arrive in several batches that putAll merges by id. The pending caller is
        // answered only once the threshold is met and otherwise keeps waiting.
        if (productDetailsCache.size >= totalProductCount) {
            pendingProductDetailsId?.let {
                val array = productDetailsJSON()
                sendMessage(it, array)
            }
            pendingProductDetailsId = null
        }
    }

    /**
     * productId is not used; the billing code and debug message go to the single parked purchase
     * identifier.
     */
    override fun onPurchaseFailed(productId: String?, result: BillingResult) {
        pendingPurchaseId?.let { id ->
            val error = JSONObject()
            error.put("success", false)
            error.put("errorCode", result.responseCode)
            error.put("errorMessage", result.debugMessage)
            sendMessage(id, error)
            pendingPurchaseId = null
        }
    }
}
