/*
 * Runs at app startup through androidx.startup to prepare the extension module. It fetches server
 * time at once if a network is connected, or else when a network first becomes available. It then
 * loads the configured extension set and stores the cleaned ad mediation name for event tracking.
 * A failure while reading the mediation name is printed and swallowed, so startup goes on.
 */
package com.ixtafen.sdkx.extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

import androidx.startup.Initializer

class ExtensionInitializer : Initializer<ExtensionInitializer> {

    private fun init(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val netInfo = connectivityManager.activeNetworkInfo
        if (netInfo != null && netInfo.isConnected) {
            TimeFetcher.tryFetchTime()
        } else {
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), object :
                ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Unregistering first means later network changes do not trigger another
                    // fetch.
                    connectivityManager.unregisterNetworkCallback(this)
                    TimeFetcher.tryFetchTime()
                }
            })
        }

        Extensions.initExt(context)

        try {
            val adMediation = Extensions.readStringResValue(context, "sdkX_ad_mediation")
            if (adMediation != null) {
                // Matching is case-sensitive; for example "max (google play)" becomes "max ()",
                // then "max", with trailing space trimmed.
                val cleanedMediation = adMediation
                    .replace("google play", "", false)
                    .replace("(", "", false)
                    .replace(")", "", false)
                    .trim()
                YFEventHelper.adMediation = cleanedMediation
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun create(context: Context): ExtensionInitializer {
        init(context)
        // A fresh instance is returned as the initializer's result; the work has already happened
        // in init.
        return ExtensionInitializer()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
