/*
 * Checks Google Play purchases for signs of a faked order or a repackaged app, and reports every
 * outcome through BillingReporter. Both checkOrder overloads turn their input into a PurchaseInfo
 * and pass it to verifyOrder. verifyOrder marks an unacknowledged purchased order as fatal when
 * its order id looks wrong and its profile id is empty, then reports either an error record or a
 * normal one. checkSign separately compares the app's signature hash against an allowed list.
 * verifyOrder and checkSign both set billingChecked on the shared SdkLocalConfig plugin config,
 * and verifyOrder also sets orderChecked on every path.
 */
package com.ixtafen.lib.billing.utils

import android.content.Context
import com.android.billingclient.api.Purchase
import com.ixtafen.lib.core.config.SdkLocalConfig
import com.ixtafen.lib.log.IxtafenLog
import com.ixtafen.utils.SignHashUtil
import unnamed.BillingReporter
import unnamed.IxtafenConfigLogger
import unnamed.PurchaseInfo
import unnamed.SdkConfigHolder

object IxtafenBillingUtils {

    /**
     * 校验订单号与 obfuscatedProfileId，并上报校验结果
     */
    @JvmStatic
    fun verifyOrder(context: Context, info: PurchaseInfo): Boolean {
        // Stays null unless the order fails both checks; a non-null value selects the error report
        // and a false result.
        var orderFatal: PurchaseInfo? = null
        val config = SdkConfigHolder.sdkLocalConfig
        config.pluginConfig.billingChecked = true
        val debug = config.isDebug
        // In debug builds, system properties can force failing input for unacknowledged purchases:
        // the order property appends "_test" to the order id, and the profile property clears the
        // profile id. Each property counts only when it is "1" or "true".
        if (debug) {
            // 调试开关
            val debugOrder: String? = SdkLocalConfig.getSystemProperty("debug.ixtafen.billing.order")
            val debugProfile: String? = SdkLocalConfig.getSystemProperty("debug.ixtafen.billing.profile")
            if (!debugOrder.isNullOrEmpty() && (debugOrder == "1" || debugOrder == "true") && !info.isAcknowledged) {
                info.orderId = info.orderId + "_test"
            }
            if (!debugProfile.isNullOrEmpty() && (debugProfile == "1" || debugProfile == "true") && !info.isAcknowledged) {
                info.purchaseToken = null
            }
        }
        // Only purchased orders that are not yet acknowledged are checked; all others go straight
        // to the normal report.
        if (info.isPurchased && !info.isAcknowledged) {
            // The remote switch defaults to "1". A non-numeric value leaves num at 1, so checking
            // stays on, while a number such as "0" turns it off.
            val enable = IxtafenConfigLogger.getConfigValue("inapp_check_order", "1")
            var num = 1
            if (!enable.isNullOrEmpty()) {
                try {
                    num = enable.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 只有检查订单开关打开时，才会检测
            if (num == 1) {
                val orderId = info.orderId
                if (orderId != null) {
                    // The id is suspect when it doesn't start with GPA or is exactly 29 characters
                    // long. "GPA.1234" passes, but "abc_test" is suspect. A suspect id alone only
                    // logs; the order becomes fatal only if the profile id is also null or empty.
                    // A null order id skips the check.
                    if (!orderId.startsWith("GPA") || orderId.length == 29) {
                        IxtafenLog.logBilling("【订单异常】订单号异常:$orderId")
                        val obfuscatedProfileId = info.purchaseToken
                        if (obfuscatedProfileId.isNullOrEmpty()) {
                            IxtafenLog.logBilling("【订单异常】obfuscatedProfileId异常:$obfuscatedProfileId")
                            IxtafenLog.logBilling("作弊订单")
                            orderFatal = info
                        }
                    }
                }
            }
        }
        config.pluginConfig.orderChecked = true
        // Both reports carry the same keys with different flags. The error branch writes item_id
        // even when it is null, while the normal branch leaves item_id out when productId is null.
        return if (orderFatal != null) {
            val params: MutableMap<String, String?> = HashMap()
            params["item_id"] = orderFatal.productId
            params["order_id"] = orderFatal.orderId
            params["sign_hash"] = SignHashUtil.getSignHash(context)
            params["flags"] = "orderid&profid_error"
            params["payextra_profid"] = orderFatal.purchaseToken
            BillingReporter.report(params)
            false
        } else {
            // 如果订单都正常
            val params: MutableMap<String, String?> = HashMap()
            info.productId?.let {params["item_id"] = it}
            params["order_id"] = info.orderId
            params["sign_hash"] = SignHashUtil.getSignHash(context)
            params["flags"] = "normal"
            params["payextra_profid"] = info.purchaseToken
            BillingReporter.report(params)
            true
        }
    }

    @JvmStatic
    fun checkOrder(context: Context, purchaseList: List<Purchase>?): Boolean {
        if (purchaseList == null || purchaseList.isEmpty()) {
            return true
        }
        val infos = ArrayList<PurchaseInfo>()
        for (purchase in purchaseList) {
            val info = PurchaseInfo(purchase)
            info.orderId = purchase.orderId
            val products = purchase.products
            if (products.isNotEmpty()) {
                info.productId = products[0]
            }
            info.isAcknowledged = purchase.isAcknowledged
            info.purchaseToken = purchase.accountIdentifiers?.obfuscatedProfileId
            infos.add(info)
        }
        return verifyOrder(context, infos[0])
    }

    /**
     * 校验签名
     */
    @JvmStatic
    fun checkSign(context: Context, productId: String?, signArray: Array<String>): Boolean {
        // The check runs when the remote switch is missing, empty or "1"; any other value passes
        // at once. In debug builds, the sign property swaps the real hash for "test", so the check
        // fails unless "test" is in signArray. On a mismatch it reports apk_error and returns
        // false.
        val config = SdkConfigHolder.sdkLocalConfig
        config.pluginConfig.billingChecked = true
        val checkSign = IxtafenConfigLogger.getConfigValue("inapp_check_sign", null)
        if (checkSign.isNullOrEmpty() || checkSign == "1") {
            var sign = SignHashUtil.getSignHash(context)
            if (config.isDebug) {
                val debugSign = SdkLocalConfig.getSystemProperty("debug.ixtafen.billing.sign")
                if (!debugSign.isNullOrEmpty() && (debugSign == "1" || debugSign == "true")) {
                    IxtafenLog.logBilling("【订单异常】签名异常，拒绝发起购买:test")
                    sign = "test"
                }
            }
            if (!signArray.contains(sign)) {
                val params: MutableMap<String, String?> = HashMap()
                productId?.let { params["item_id"] = it }
                params["sign_hash"] = sign
                params["flags"] = "apk_error"
                BillingReporter.report(params)
                return false
            }
        }
        return true
    }

    /**
     * Builds a PurchaseInfo with no Purchase behind it from raw receipt fields. It is always
     * marked unacknowledged, so the order checks run whenever hasReceipt is true, and profileId
     * goes into purchaseToken.
     */
    @JvmStatic
    fun checkOrder(context: Context, hasReceipt: Boolean, productId: String?, orderId: String?, profileId: String?): Boolean {
        val info = PurchaseInfo(null)
        info.orderId = orderId
        productId?.let{info.productId = productId}
        info.isPurchased = hasReceipt
        info.isAcknowledged = false
        info.purchaseToken = profileId
        return verifyOrder(context, info)
    }
}
