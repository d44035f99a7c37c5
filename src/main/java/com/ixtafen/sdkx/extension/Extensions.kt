/*
 * Central helper for optional extension features. It parses the comma-separated extensions string
 * resource into a set, reads cached values from the private ".ads" shared preferences, turns SdkX
 * online parameters into flags, and starts an ad flavour's startup initializer by class name.
 * hasExt only reflects configuration after initExt has run, which ExtensionInitializer does at
 * startup.
 */
package com.ixtafen.sdkx.extension

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit
import androidx.startup.AppInitializer
import androidx.startup.Initializer

import com.bakerystory.soulbox.gp.R
import com.ixtafen.sdkx.SdkX

object Extensions {

    private const val EXT_ALL = "all"
    const val EXT_BILLING = "billing"
    const val EXT_TRACK_AD = "track_ad"

    /**
     * Filled only by initExt; before that it is empty and hasExt returns false.
     */
    private val extensions = mutableSetOf<String>()

    fun hasExt(ext: String): Boolean {
        return extensions.contains(ext)
    }

    @JvmStatic
    fun currentTimeMillis(): Long {
        return TimeFetcher.currentTimeMillis()
    }

    @JvmStatic
    fun isServerTimeFetched(): Boolean {
        return TimeFetcher.isServerTimeFetched()
    }

    @JvmStatic
    fun getFirstECPM(context: Context): Float {
        return context.prefs().getFloat("sdkx_ecpm_1", 0f)
    }

    @JvmStatic
    fun getAccountOpenId(context: Context): String? {
        return context.prefs().getString("sdkx_account_openid", null)
    }

    @JvmStatic
    fun isHighValueInterstitialReplaceVideo(): Boolean {
        // toBoolean is true only for "true" in any case, so a missing or other value gives false.
        return SdkX.getOnlineParam("sdkXInternal_isHighValueInterstitialReplaceVideo").toBoolean()
    }

    @JvmStatic
    fun isReplaceNotFillVideoToInterstitial(): Boolean {
        return SdkX.getOnlineParam("sdkXInternal_isReplaceNotFillVideoToInterstitial").toBoolean()
    }

    internal fun initExt(context: Context) {
        // For example "billing, track_ad" adds billing and track_ad after trimming; a missing
        // resource leaves the set unchanged.
        readStringResValue(context, "sdkX_extensions")?.split(",")?.forEach {
            extensions.add(it.trim())
        }
        // "all" expands to every named extension and itself stays in the set.
        if (extensions.contains(EXT_ALL)) {
            extensions.add(EXT_BILLING)
            extensions.add(EXT_TRACK_AD)
        }
    }

    internal fun log(msg: String) {
        Log.i("Extensions", msg)
    }

    @JvmStatic
    fun setExtraFeature(feature: String) {
        SdkX.getOnlineParam("sdkXInternal_initWithFeature_$feature")
    }

    @JvmStatic
    fun setupAdsSdk(context: Context, adsSdk: String) {
        // Names other than max and admob are ignored without a log entry.
        when (adsSdk) {
            "max" -> {
                initializeByName(context, "com.ixtafen.ads.SdkXInitializer")
            }
            "admob" -> {
                initializeByName(context, "com.ixtafen.admob.ads.SdkXInitializer")
            }
        }
    }

    /**
     * Runs the flavour's startup initializer once, as the manifest entry would. It is looked up by
     * name because an app ships one ad flavour only; an absent flavour is logged and skipped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initializeByName(context: Context, className: String) {
        try {
            AppInitializer.getInstance(context)
                .initializeComponent(Class.forName(className) as Class<out Initializer<Any>>)
        } catch (e: ClassNotFoundException) {
            log("$className is not in this app")
        }
    }

    /**
     * Unlike the one-argument overload, this stores the feature in preferences instead of touching
     * online parameters.
     */
    @JvmStatic
    fun setExtraFeature(context: Context, feature: String) {
        context.prefs().edit {
            putString("sdkx_extra_feature", feature)
        }
    }

    fun readStringResValue(context: Context, name: String): String? {
        // The name is looked up in the resource package that holds dummy_string.
        val resId = context.resources.getIdentifier(name, "string", context.resources.getResourcePackageName(R.string.dummy_string))
        // getIdentifier returns 0 when no such string exists, and callers read null as not
        // configured.
        if (resId == 0) return null

        return context.resources.getString(resId)
    }

    /**
     * Every preference read and write in this object goes through this one private ".ads" file.
     */
    private fun Context.prefs(): SharedPreferences = this.getSharedPreferences(".ads", Context.MODE_PRIVATE)
}
