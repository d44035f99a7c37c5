package com.ixtafen.sdkx

/**
 * @param value The estimated value of the ad revenue.
 */
data class AdRevenue(val value: Double, val currencyCode: String)
