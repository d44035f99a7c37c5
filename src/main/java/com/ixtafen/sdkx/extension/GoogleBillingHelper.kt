/*
 * Wraps the Play Billing client so an app can connect with bounded retries, load product details,
 * launch purchases and finish them by consuming or acknowledging. Purchases reach processPurchase
 * by two routes: the purchases-updated listener after a billing flow, and restorePurchases
 * queries. processPurchase uses consumableIds to pick consume or acknowledge, and a successful
 * finish reports onPurchaseCompleted once per token through a SharedPreferences record.
 * productDetailsCache is filled only by queryProductDetails, so launchPurchase and the price and
 * trial lookups find nothing until a connection has completed. Every listener callback goes
 * through postToMain, so listeners run on the main thread.
 */
package com.ixtafen.sdkx.extension

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ixtafen.sdkx.SdkX
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

/**
 * The three id sets drive the behaviour. consumableIds decides consume versus acknowledge, and
 * subscriptionIds picks the SUBS query type in isPurchased. Only ids in oneTimeProductIds or
 * subscriptionIds get their details loaded, so a consumable missing from oneTimeProductIds is
 * never cached and launchPurchase returns ITEM_UNAVAILABLE for it.
 */
class GoogleBillingHelper(
    context: Context,
    private val consumableIds: Set<String> = emptySet(),
    private val oneTimeProductIds: Set<String> = emptySet(),
    private val subscriptionIds: Set<String> = emptySet(),
) {

    /**
     * period is the billing period string of the free phase, such as P7D. days is its approximate
     * length from parsePeriodDays. offerToken can be passed to launchPurchase to buy that offer.
     */
    data class FreeTrialInfo(
        val period: String,
        val days: Int,
        val offerToken: String,
        val basePlanId: String?,
    )

    /**
     * Callbacks without default bodies must be implemented. The helper invokes every callback on
     * the main thread.
     */
    interface BillingEventListener {
        fun onConnected() {}
        fun onDisconnected() {}
        fun onProductDetailsUpdated(details: Map<String, ProductDetails>)
        fun onPurchaseStart(productId: String) {}
        /**
         * Fires at most once per purchase token while its tracking record exists. isFromRestore is
         * also true for purchases reprocessed after an ITEM_ALREADY_OWNED response, because that
         * path goes through restorePurchases.
         */
        fun onPurchaseCompleted(purchase: Purchase, isFromRestore: Boolean) {}
        /**
         * Also fires, without onPurchaseCompleted, each time an already acknowledged
         * non-consumable is reprocessed, for example on every restore.
         */
        fun onPurchaseAcknowledged(purchase: Purchase)
        fun onPurchaseConsumed(purchase: Purchase)
        /**
         * productId is null for failures from the purchase flow itself, including user
         * cancellation; for consume or acknowledge failures it is the purchase's first product.
         */
        fun onPurchaseFailed(productId: String?, result: BillingResult)
        fun onPurchasePending(purchase: Purchase) {}
        /**
         * purchaseCount counts every purchase returned for both product types, including pending
         * and already acknowledged ones.
         */
        fun onRestoreFinished(success: Boolean, purchaseCount: Int)
    }

    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var isConnected = false
    /**
     * Reset to 0 only after a successful setup, so once retries run out, later failed setups
     * schedule nothing more until a setup succeeds.
     */
    private var retryCount = 0

    private val listeners = CopyOnWriteArrayList<BillingEventListener>()
    /**
     * Holds one boolean per purchase token under the key tracked_<token>; records are never
     * removed.
     */
    private val trackPrefs: SharedPreferences by lazy {
        appContext.getSharedPreferences("billing_helper_tracked", Context.MODE_PRIVATE)
    }

    /**
     * Keyed by product id. Entries are added or replaced but never removed, and they are written
     * from billing callbacks and read from caller threads.
     */
    private val productDetailsCache = ConcurrentHashMap<String, ProductDetails>()

    /**
     * An OK result with a null list does nothing. ITEM_ALREADY_OWNED triggers a full restore,
     * which reprocesses owned purchases, for example finishing an unconsumed consumable, and ends
     * with onRestoreFinished. Any other code goes to onPurchaseFailed with no product id.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        val code = result.responseCode
        when {
            code == BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { processPurchase(it, false) }
            }

            code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                restorePurchases()
            }

            else -> {
                postToMain {
                    listeners.forEach { it.onPurchaseFailed(null, result) }
                }
            }
        }
    }

    /**
     * Enabling pending purchases for one-time products is what lets PENDING purchases reach
     * processPurchase.
     */
    private val billingClient = BillingClient.newBuilder(appContext)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        .enableAutoServiceReconnection()
        .build()

    /**
     * addIfAbsent keeps a listener registered twice from receiving each event twice.
     */
    fun addListener(listener: BillingEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: BillingEventListener) {
        listeners.remove(listener)
    }

    /**
     * If the client is already ready this goes straight to onConnectionReady, so each call
     * re-queries details and runs another restore.
     */
    fun startConnection() {
        if (billingClient.isReady) {
            onConnectionReady()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "Billing setup successfully")
                    retryCount = 0
                    onConnectionReady()
                } else {
                    Log.w(TAG, "Billing setup failed: ${result.toDebugString()}")
                    scheduleRetry()
                }
            }

            // No retry is scheduled here. Reconnection relies on the client's automatic
            // reconnection or a later startConnection, which launchPurchase makes when not ready.
            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "Billing disconnected")
                isConnected = false
                postToMain {
                    listeners.forEach { it.onDisconnected() }
                }
            }
        })
    }

    // Reconnect with exponential backoff, capped at RETRY_MAX_MS
    private fun scheduleRetry() {
        // At most MAX_RETRY (5) delayed attempts follow a failed setup.
        if (retryCount >= MAX_RETRY) {
            return
        }
        // Worked delays: retryCount 0 gives 1000 ms, then 2000, 4000, 8000 and 16000, so the cap
        // is reached exactly on the fifth retry.
        val delay = (RETRY_BASE_MS shl retryCount).coerceAtMost(RETRY_MAX_MS)
        retryCount++
        mainHandler.postDelayed({ startConnection() }, delay)
    }

    /**
     * mainHandler is private, so removing all of its callbacks drops pending retries and any
     * listener callbacks still queued by postToMain. Clearing listeners means later billing
     * callbacks reach no one.
     */
    fun destroy() {
        mainHandler.removeCallbacksAndMessages(null)
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        listeners.clear()
    }

    /**
     * The returned result only says whether the flow could be shown; the purchase outcome arrives
     * later through purchasesUpdatedListener. When the client is not ready it starts a connection
     * and returns SERVICE_DISCONNECTED at once, so the caller must try again later.
     */
    fun launchPurchase(
        activity: Activity,
        productId: String,
        offerToken: String? = null,
        oldPurchaseToken: String? = null,
        @BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
        replacementMode: Int = BillingFlowParams.SubscriptionUpdateParams
            .ReplacementMode.WITH_TIME_PRORATION,
    ): BillingResult {
        if (!billingClient.isReady) {
            startConnection()
            return errorResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Billing not ready")
        }
        val details = productDetailsCache[productId]
            ?: return errorResult(
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                "ProductDetails not loaded: $productId",
            )
        val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
        // Subscriptions need an offer token. Without an explicit one it takes the first offer, and
        // with no offers at all no token is set.
        if (details.productType == BillingClient.ProductType.SUBS) {
            val token = offerToken
                ?: details.subscriptionOfferDetails?.firstOrNull()?.offerToken
            if (token != null) {
                productParamsBuilder.setOfferToken(token)
            }
        }

        val flowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParamsBuilder.build()))

        // Passing an old token makes this a subscription replacement; replacementMode is used only
        // in that case.
        if (oldPurchaseToken != null) {
            flowParamsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchaseToken)
                    .setSubscriptionReplacementMode(replacementMode)
                    .build()
            )
        }

        val accountId = SdkX.getUniqueId()
        if (accountId.isNotEmpty()) {
            flowParamsBuilder.setObfuscatedAccountId(accountId)
        }

        val flowParams = flowParamsBuilder.build()
        // onPurchaseStart is posted before the flow launches, so it fires even when
        // launchBillingFlow then returns an error.
        postToMain { listeners.forEach { it.onPurchaseStart(productId) } }
        return billingClient.launchBillingFlow(activity, flowParams)
    }

    /**
     * The two product types are queried separately, so onProductDetailsUpdated can fire twice per
     * refresh.
     */
    fun refreshProductDetails() {
        if (oneTimeProductIds.isNotEmpty()) {
            queryProductDetails(oneTimeProductIds, BillingClient.ProductType.INAPP)
        }
        if (subscriptionIds.isNotEmpty()) {
            queryProductDetails(subscriptionIds, BillingClient.ProductType.SUBS)
        }
    }

    fun getProductDetails(productId: String): ProductDetails? {
        return productDetailsCache[productId]
    }

    /**
     * A one-time price wins. For a subscription it takes the last phase of the first offer, the
     * recurring price after any trial. Example: phases [free P7D, 4.99 P1M] give the 4.99
     * formatted price.
     */
    fun getFormattedPrice(productId: String): String? {
        val details = productDetailsCache[productId] ?: return null
        details.oneTimePurchaseOfferDetails?.formattedPrice?.let { return it }
        details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.let {
            return it.formattedPrice
        }
        return null
    }

    /**
     * Picks the first offer whose first phase costs 0 micros and does not recur. Example: phases
     * [0 micros, P7D, NON_RECURRING] then [4990000, P1M] give period P7D and days 7. One-time
     * products have no subscription offers and give null.
     */
    fun getFreeTrialInfo(productId: String): FreeTrialInfo? {
        val details = productDetailsCache[productId] ?: return null
        for (offer in details.subscriptionOfferDetails ?: return null) {
            val phase = offer.pricingPhases.pricingPhaseList.firstOrNull() ?: continue
            if (phase.priceAmountMicros != 0L) continue
            if (phase.recurrenceMode != ProductDetails.RecurrenceMode.NON_RECURRING) continue
            val period = phase.billingPeriod
            return FreeTrialInfo(
                period = period,
                days = parsePeriodDays(period),
                offerToken = offer.offerToken,
                basePlanId = offer.basePlanId,
            )
        }
        return null
    }

    fun isReady(): Boolean = billingClient.isReady

    /**
     * When not ready, the callback runs synchronously on the caller's thread; otherwise it is
     * posted to the main thread. Pending purchases and failed queries both yield false.
     */
    fun isPurchased(productId: String, callback: (Boolean) -> Unit) {
        if (!billingClient.isReady) {
            callback(false)
            return
        }
        val type = if (productId in subscriptionIds) {
            BillingClient.ProductType.SUBS
        } else {
            BillingClient.ProductType.INAPP
        }
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(type)
            .build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            val purchased = result.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases.any {
                    it.products.contains(productId) &&
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
            postToMain { callback(purchased) }
        }
    }

    /**
     * It runs two parallel queries whose callbacks share the captured counters. The synchronized
     * block on the helper keeps the countdown and totals consistent, so onRestoreFinished fires
     * exactly once.
     */
    fun restorePurchases() {
        if (!billingClient.isReady) {
            postToMain { listeners.forEach { it.onRestoreFinished(false, 0) } }
            return
        }
        val types = listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)
        var remaining = types.size
        var allSuccess = true
        var totalRestored = 0
        types.forEach { type ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(type)
                .build()
            billingClient.queryPurchasesAsync(params) { result, purchases ->
                synchronized(this@GoogleBillingHelper) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        for (purchase in purchases) {
                            processPurchase(purchase, true)
                        }
                        totalRestored += purchases.size
                    } else {
                        allSuccess = false
                        Log.w(TAG, "restorePurchases($type) failed: ${result.toDebugString()}")
                    }
                    // Report once both product types have answered
                    if (--remaining == 0) {
                        // Copied into vals so the posted lambda reports the values as they stood
                        // when the last query answered.
                        val success = allSuccess
                        val count = totalRestored
                        postToMain { listeners.forEach { it.onRestoreFinished(success, count) } }
                    }
                }
            }
        }
    }

    /**
     * Consumption is what lets a consumable be bought again. On success, onPurchaseConsumed comes
     * first, then the once-only completion report.
     */
    private fun consumePurchase(purchase: Purchase, fromRestore: Boolean) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { result, _ ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                postToMain { listeners.forEach { it.onPurchaseConsumed(purchase) } }
                notifyPurchaseCompletedOnce(purchase, fromRestore)
            } else {
                Log.w(TAG, "consume failed: ${result.toDebugString()}")
                postToMain {
                    listeners.forEach { it.onPurchaseFailed(purchase.products.firstOrNull(), result) }
                }
            }
        }
    }

    /**
     * Only non-consumables that are not yet acknowledged reach here. On success,
     * onPurchaseAcknowledged comes first, then the once-only completion report.
     */
    private fun acknowledgePurchase(purchase: Purchase, fromRestore: Boolean) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                postToMain { listeners.forEach { it.onPurchaseAcknowledged(purchase) } }
                notifyPurchaseCompletedOnce(purchase, fromRestore)
            } else {
                Log.w(TAG, "acknowledge failed: ${result.toDebugString()}")
                postToMain {
                    listeners.forEach { it.onPurchaseFailed(purchase.products.firstOrNull(), result) }
                }
            }
        }
    }

    // Reports each purchase token as completed only once, persisted across launches
    private fun notifyPurchaseCompletedOnce(purchase: Purchase, fromRestore: Boolean) {
        // The key is per purchase token, so reprocessing the same purchase on later restores or
        // launches reports completion only once. apply writes to disk asynchronously.
        val key = "tracked_${purchase.purchaseToken}"
        if (trackPrefs.getBoolean(key, false)) {
            return
        }
        trackPrefs.edit().putBoolean(key, true).apply()
        postToMain { listeners.forEach { it.onPurchaseCompleted(purchase, fromRestore) } }
    }

    /**
     * Queries only INAPP purchases and consumes the first purchased one containing productId. It
     * fires no listener events and writes no tracking record. The callback gets false when the
     * client is not ready, the query fails or nothing is owned.
     */
    fun consumeOwnedPurchaseForTest(productId: String, callback: (Boolean) -> Unit) {
        if (!billingClient.isReady) {
            postToMain { callback(false) }
            return
        }
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            val owned = purchases.firstOrNull {
                it.products.contains(productId) &&
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            if (result.responseCode == BillingClient.BillingResponseCode.OK && owned != null) {
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(owned.purchaseToken)
                    .build()
                billingClient.consumeAsync(consumeParams) { consumeResult, _ ->
                    val success = consumeResult.responseCode == BillingClient.BillingResponseCode.OK
                    postToMain { callback(success) }
                }
            } else {
                postToMain { callback(false) }
            }
        }
    }

    /**
     * Order: listeners learn of the connection first, then details are refreshed and owned
     * purchases restored, both asynchronously.
     */
    private fun onConnectionReady() {
        isConnected = true
        postToMain { listeners.forEach { it.onConnected() } }
        refreshProductDetails()
        restorePurchases()
    }

    /**
     * Returns silently when not ready, and failures are only logged, so listeners get no callback
     * in either case.
     */
    private fun queryProductDetails(productIds: Set<String>, productType: String) {
        if (!billingClient.isReady) {
            return
        }
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        billingClient.queryProductDetailsAsync(params) { result, detailsResult ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                for (details in detailsResult.productDetailsList) {
                    productDetailsCache[details.productId] = details
                }
                // The snapshot copies the whole cache, so listeners get a stable map that includes
                // entries of both types loaded so far.
                val snapshot = HashMap(productDetailsCache)
                postToMain { listeners.forEach { it.onProductDetailsUpdated(snapshot) } }
                Log.i(
                    TAG,
                    "queryProductDetails($productType) successfully, products:${snapshot.keys.joinToString()}",
                )
            } else {
                Log.w(TAG, "queryProductDetails($productType) failed: ${result.toDebugString()}")
            }
        }
    }

    /**
     * A consumable is consumed even if already acknowledged. An already acknowledged
     * non-consumable only gets onPurchaseAcknowledged and no completion report. States other than
     * PURCHASED and PENDING are ignored.
     */
    private fun processPurchase(purchase: Purchase, fromRestore: Boolean) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                val isConsumable = purchase.products.any { it in consumableIds }
                if (isConsumable) {
                    consumePurchase(purchase, fromRestore)
                } else if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase, fromRestore)
                } else {
                    postToMain {
                        listeners.forEach { it.onPurchaseAcknowledged(purchase) }
                    }
                }
            }

            Purchase.PurchaseState.PENDING -> {
                postToMain {
                    listeners.forEach { it.onPurchasePending(purchase) }
                }
            }
        }
    }

    /**
     * Accepts only single-unit periods and counts a month as 30 days and a year as 365. Examples:
     * P3D gives 3, P2W gives 14 and P1M gives 30. Combined forms such as P1M2D, and digit strings
     * too long for an Int, give 0.
     */
    private fun parsePeriodDays(period: String): Int {
        val m = Pattern.compile("P(\\d+)([DWMY])").matcher(period)
        if (!m.matches()) return 0
        val num = m.group(1).toIntOrNull() ?: return 0
        return when (m.group(2)) {
            "D" -> num
            "W" -> num * 7
            "M" -> num * 30
            "Y" -> num * 365
            else -> 0
        }
    }

    /**
     * On the main thread the block runs inline before this returns; from any other thread it is
     * queued and runs later.
     */
    private fun postToMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    private fun BillingResult.toDebugString(): String =
        "code=$responseCode, msg=$debugMessage"

    /**
     * Builds a BillingResult locally so early exits in launchPurchase return the same type as
     * launchBillingFlow.
     */
    private fun errorResult(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    companion object {
        private const val TAG = "GoogleBillingHelper"
        // MAX_RETRY counts delayed retries after the first failed setup, and RETRY_MAX_MS bounds
        // each delay in scheduleRetry.
        private const val MAX_RETRY = 5
        private const val RETRY_BASE_MS = 1000L
        private const val RETRY_MAX_MS = 16000L
    }
}
