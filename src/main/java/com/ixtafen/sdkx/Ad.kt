/*
 * Describes the ad passed to AdListener callbacks, with optional revenue and raw details.
 */
package com.ixtafen.sdkx

data class Ad(val type: AdType, val networkName: String, val adUnitId: String, val revenue: AdRevenue? = null, val rawInfo: Any? = null)
