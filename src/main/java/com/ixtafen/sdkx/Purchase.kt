/*
 * Turns a JSON purchase record into an immutable Purchase value. fromJson reads all eight fields
 * by key and maps the type text onto the Type enum.
 */
package com.ixtafen.sdkx

import org.json.JSONObject

data class Purchase(
    val skuId: String,
    val type: Type,
    val price: String,
    val priceMicros: Long,
    val currencyCode: String,
    val orderId: String,
    val purchaseToken: String,
    val purchaseTime: Long
) {

    companion object {
        /**
         * Every key is required. Malformed JSON, a missing key, or a non-numeric priceMicros or
         * purchaseTime makes JSONObject throw a JSONException, so no partial Purchase is returned.
         */
        fun fromJson(jsonString: String): Purchase {
            val jsonObject = JSONObject(jsonString)

            val skuId = jsonObject.getString("skuId")
            // uppercase() makes the match case-insensitive, so "subs" becomes SUBS. Any other
            // text, such as "sub", makes valueOf throw IllegalArgumentException.
            val type = Type.valueOf(jsonObject.getString("type").uppercase())
            val price = jsonObject.getString("price")
            val priceMicros = jsonObject.getLong("priceMicros")
            val currencyCode = jsonObject.getString("currencyCode")
            val orderId = jsonObject.getString("orderId")
            val purchaseToken = jsonObject.getString("purchaseToken")
            val purchaseTime = jsonObject.getLong("purchaseTime")
            return Purchase(
                skuId,
                type,
                price,
                priceMicros,
                currencyCode,
                orderId,
                purchaseToken,
                purchaseTime
            )
        }
    }

    enum class Type {
        INAPP,
        SUBS
    }
}
