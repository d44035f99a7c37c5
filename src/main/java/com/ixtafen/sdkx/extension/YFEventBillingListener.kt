/*
 * Turns billing callbacks from GoogleBillingHelper into analytics events through YFEventHelper:
 * purchase start, success and user cancellation. Successful new purchases are also forwarded to
 * SdkX.verifyPurchase. Product details arrive through onProductDetailsUpdated and are cached, so
 * verification can read the product type and price. Those details must arrive before a purchase
 * completes, or no verification is sent. Restored purchases are neither tracked nor verified.
 */
package com.ixtafen.sdkx.extension

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ixtafen.sdkx.SdkX

class YFEventBillingListener : GoogleBillingHelper.BillingEventListener {
    /**
     * Keyed by product id and replaced as a whole on each details update, not merged.
     */
    private var cacheDetails = mapOf<String, ProductDetails>()

    override fun onConnected() {
        super.onConnected()
    }

    override fun onDisconnected() {
        super.onDisconnected()
    }

    override fun onProductDetailsUpdated(details: Map<String, ProductDetails>) {
        cacheDetails = details
    }

    override fun onPurchaseStart(productId: String) {
        YFEventHelper.trackPurchase("pay_start", productId)
    }

    override fun onPurchaseCompleted(purchase: Purchase, isFromRestore: Boolean) {
        // Restored purchases skip both the pay_ok event and server verification, so only fresh
        // purchases are reported.
        if (!isFromRestore) {
            verifyPurchase(purchase)
        }
    }

    private fun verifyPurchase(purchase: Purchase) {
        // Only the first product id of the purchase is used for the event and the cache lookup.
        val productId = purchase.products.first()
        val details = cacheDetails[productId]
        // A missing cache entry makes isSub false, so the product is handled as one-time.
        val isSub = details?.productType == ProductType.SUBS
        val orderId = purchase.orderId.orEmpty()
        // A null orderId becomes empty and fails this check as well, so neither pay_ok nor
        // verification is sent.
        if (!orderId.contains("GPA")) {
            // 拒绝非法订单
            Extensions.log("skip pay_ok, invalid orderId:$orderId")
            return
        }
        YFEventHelper.trackPurchase("pay_ok", productId, orderId)
        val oneTimeToken = details?.oneTimePurchaseOfferDetails
        // For subscriptions, the price comes from the first pricing phase of the first offer.
        val subToken = if (isSub) details?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull() else null
        // && binds tighter than ||, so this reads (isSub && subToken != null) || oneTimeToken !=
        // null.
        if (isSub && subToken != null || oneTimeToken != null) {
            SdkX.verifyPurchase(
                com.ixtafen.sdkx.Purchase(
                    skuId = productId,
                    type = if (isSub) com.ixtafen.sdkx.Purchase.Type.SUBS else com.ixtafen.sdkx.Purchase.Type.INAPP,
                    price = if (isSub) subToken!!.formattedPrice else oneTimeToken!!.formattedPrice,
                    priceMicros = if (isSub) subToken!!.priceAmountMicros else oneTimeToken!!.priceAmountMicros,
                    currencyCode = if (isSub)subToken!!.priceCurrencyCode else oneTimeToken!!.priceCurrencyCode,
                    orderId = orderId,
                    purchaseToken = purchase.purchaseToken,
                    purchaseTime = purchase.purchaseTime,
                )
            )
        }
    }

    override fun onPurchaseConsumed(purchase: Purchase) {
    }

    override fun onPurchaseAcknowledged(purchase: Purchase) {
    }

    override fun onPurchasePending(purchase: Purchase) {
        super.onPurchasePending(purchase)
    }

    override fun onPurchaseFailed(productId: String?, result: BillingResult) {
        // Only user cancellation is tracked, and that event carries no product id. Other failure
        // codes send nothing.
        if (result.responseCode == BillingResponseCode.USER_CANCELED) {
            YFEventHelper.trackPurchase("pay_cancel")
        }
    }

    override fun onRestoreFinished(success: Boolean, purchaseCount: Int) {
    }
}
