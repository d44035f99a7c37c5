/*
 * Runs app-start setup for an ads and analytics stack as an androidx.startup Initializer: create
 * calls init, which loads a fixed list of string resources into SdkCore.storedValues and then
 * configures AppLovin MAX, Adjust, Umeng, the GIAP debug flag and a TikTok business SDK from them.
 * The stored values are shared state: later steps read them through SdkCore.getStoredValue, and
 * parseAdUnitIds may rewrite the video, interstitial, banner and splash slots before AppLovin
 * starts. When the terms-and-privacy flow is on and the user has not yet accepted, isPendingTerms
 * holds back SdkCore.initYfAgent, the SdkStartTask call and TikTok auto start. Order matters,
 * because every validity check depends on the resource values being loaded first.
 */
package com.ixtafen.ads

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AndroidIdUtil
import com.adjust.sdk.LogLevel
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.ixtafen.sdkx.InternalApi
import com.ixtafen.sdkx.injectAdsComponent
import com.ixtafen.sdkx.injectSdkXComponent
import com.tiktok.util.JSON
import com.umeng.commonsdk.UMConfigure
import com.yifants.sdk.purchase.GIAPConfig
import java.math.BigInteger
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlin.math.roundToInt
import unnamed.ActivityLifecycleRelay
import unnamed.ActivityTracker2
import unnamed.AdHelper
import unnamed.AdidCallback
import unnamed.AdsManager
import unnamed.Analytics2
import unnamed.AppLifecycleTracker
import unnamed.AppLovinInitListener
import unnamed.AttributionCallback
import unnamed.AttributionChangedListener
import unnamed.BooleanHolder
import unnamed.BusinessSdk
import unnamed.DeviceUtils
import unnamed.EventClient
import unnamed.ExceptionHandlerWrapper
import unnamed.InitDependencies
import unnamed.LifecycleTimeoutObserver
import unnamed.NetworkChangeCallback
import unnamed.SdkCore
import unnamed.SdkStartTask
import unnamed.SessionStore
import unnamed.SessionUtils
import unnamed.TaskExecutors
import unnamed.TestDeviceHashSupplier
import unnamed.TestDeviceId
import unnamed.TikTokConfig
import unnamed.TtGlobalConfigTask
import unnamed.TtInitCallback
import unnamed.TtInitTask
import unnamed.TtsLogger
import unnamed.WrappedApplication

@InternalApi
class SdkXInitializer: Initializer<SdkXInitializer> {

    /**
     * The application context is cast to Application, so a context whose applicationContext is not
     * an Application throws ClassCastException before any setup runs.
     */
    fun init(context: Context) {
        // Component injection comes first so that AdsManager.INSTANCE and Analytics2 are
        // registered before any later step uses them.
        injectAdsComponent(AdsManager.INSTANCE)
        injectSdkXComponent(Analytics2)


        val context = context.applicationContext as Application
        Analytics2.application = context

        with(SdkCore.storedValues) {
            // Each name is looked up as a string resource of the app package, and a name with no
            // resource is stored as the empty string, so every key in this list exists in
            // storedValues afterwards.
            val rids = "sdkX_videoId,sdkX_interstitialId,sdkX_bannerId,sdkX_splashId,sdkX_nativeId,sdkX_appId,sdkX_appKey,sdkX_appSecret,sdkX_adLtvKey,sdkX_mediaId,sdkX_admobId,sdkX_facebookId,sdkX_umengId,sdkX_umengPushSecret,sdkX_adjustId,sdkX_easId,sdkX_splashDesc,sdkX_splashTitle,sdkX_videoBizId,sdkX_interstitialBizId,sdkX_bannerBizId,sdkX_splashBizId,sdkX_amazon_appId,sdkX_amazon_bannerId,sdkX_amazon_bannerId2,sdkX_hotInterstitialId,sdkX_admob_splashId,sdkX_mintegral_appId,sdkX_mintegral_appKey,sdkX_pangle_appId,sdkX_ixtafen_app_id,sdkX_account,sdkX_custom_account,sdkX_custom_email,sdkX_single_activity,sdkX_policy_checkbox,sdkX_initAdUnitIds,sdkX_anti_addiction,sdkX_max_cmp,sdkX_policy_url,sdkX_terms_url,sdkX_ads_revenue_not_track,sdkX_adjustTracker,sdkX_check_app_update,sdkX_facebookToken,sdkX_ixtafen_app_secret,sdkX_delay_init,sdkX_videoId2,sdkX_interstitialId2,sdkX_ad_debug_key,sdkX_reward_ids,sdkX_interstitial_ids,sdkX_mrecId,sdkX_tt_appId,sdkX_tt_ak".split(",")
            val helper = WrappedApplication(context)
            rids.forEach {
                val id = helper.resources.getIdentifier(it, "string", helper.packageName)
                this[it] = if (id != 0) helper.resources.getString(id) else ""
            }
        }
        // The non-null assertion holds because the loop above stored every key. Without a valid
        // configured value, single-activity mode is detected by probing four game-engine classes,
        // and the first class that loads sets it to true.
        if (!SdkCore.isValid(SdkCore.storedValues["sdkX_single_activity"]!! as String)) {
            var isUnity = false
            for (name in listOf(
                "com.unity3d.player.UnityPlayer",
                "org.cocos2dx.lib.Cocos2dxActivity",
                "org.egret.egretnativeandroid.EgretNativeAndroid",
                "org.godotengine.godot.GodotActivity")
            ) {
                // Class.forName throws when the class is absent; the error is logged and the next
                // name is tried.
                try {
                    Class.forName(name)
                    isUnity = true
                    break
                } catch (e: Throwable) {
                    e.printStackTrace()
                    SdkCore.logInfo("safeRun err:${e.message}")
                }
            }
            // Stored as "true" or "false" so that the toBoolean check before registering
            // ActivityTracker2 reads it back.
            SdkCore.storedValues["sdkX_single_activity"] = isUnity.toString()
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleTimeoutObserver().apply { timeoutMillis = Long.MAX_VALUE })
        with(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            // SdkCore.initialized starts from the current network state, and it is false when
            // there is no active network. NetworkChangeCallback is then registered with a default
            // NetworkRequest.
            SdkCore.initialized = activeNetworkInfo?.isConnected ?: false
            registerNetworkCallback(NetworkRequest.Builder().build(), NetworkChangeCallback())
        }

        // metaData is null when the manifest declares no meta-data, hence the null check.
        // APP_STORE, when present, is copied to both Analytics2.appStore and SdkCore.region.
        with(context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData) {
            if (this != null && containsKey("APP_STORE")) {
                Analytics2.appStore = get("APP_STORE").toString().also { SdkCore.region = it }
            }
        }

        // String.toBoolean is true only for "true" in any case, so an empty or missing value
        // leaves the consent flow off.
        Analytics2.maxCmpEnabled = SdkCore.getStoredValue("sdkX_max_cmp").toBoolean()

        Analytics2.umengEnabled = SdkCore.isValid(SdkCore.getStoredValue("sdkX_umengId"))
        val sdk = AppLovinSdk.getInstance(context)
        with(sdk.settings) {
            val isTestMode = SdkCore.isTestMode
            if (!isTestMode)
                setCreativeDebuggerEnabled(false)
            if (isTestMode || SdkCore.isLogEnabled)
                setVerboseLogging(true)
            // With the consent flow on, the privacy policy URI is always set, but the terms URI is
            // set only when valid. In test mode the user geography is forced to GDPR, so the flow
            // can be seen from any location.
            if (Analytics2.maxCmpEnabled) {
                termsAndPrivacyPolicyFlowSettings.isEnabled = true
                termsAndPrivacyPolicyFlowSettings.privacyPolicyUri = Uri.parse(SdkCore.getStoredValue("sdkX_policy_url"))
                val termsUrl = SdkCore.getStoredValue("sdkX_terms_url")
                if (SdkCore.isValid(termsUrl)) {
                    termsAndPrivacyPolicyFlowSettings.termsOfServiceUri = Uri.parse(termsUrl)
                }
                if (isTestMode) {
                    termsAndPrivacyPolicyFlowSettings.setDebugUserGeography(AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR)
                    val adIdHolder = TestDeviceId()
                    // The hash comes first from the debug.ixtafen.test_device_hash system
                    // property. Only when that is blank is the Android ID used as input to
                    // TestDeviceHashSupplier.
                    adIdHolder.hash = SdkCore.readSystemProperty("debug.ixtafen.test_device_hash").trim()
                    if (adIdHolder.hash.isEmpty()) {
                        adIdHolder.hash = AndroidIdUtil.getAndroidId(context)

                        // The supplier runs through SdkCore.safeRun at most four times and stops
                        // once it sets result.value. For example, three failures and then a
                        // success leave count at 3, and four failures also end at 3.
                        var count = 0
                        while (true) {
                            val result = BooleanHolder()
                            SdkCore.safeRun(TestDeviceHashSupplier(17, adIdHolder, result))
                            if (result.value || count >= 3) break
                            count++
                        }

                        SdkCore.logInfo("test device hash:" + adIdHolder.hash + " retryCount:" + count)
                    }
                    // The hash is passed to AppLovin as the google_test_device_hashed_id extra
                    // only when it is non-empty.
                    if (adIdHolder.hash.isNotEmpty())
                        sdk.settings.setExtraParameter("google_test_device_hashed_id", adIdHolder.hash)
                }
            }
        }
        // Terms are pending only when the consent flow is on and the isAcceptPolicy2 preference is
        // not yet true. With the flow off, this is always false.
        val isPendingTerms = Analytics2.maxCmpEnabled && !SdkCore.adsPreferences(context).getBoolean("isAcceptPolicy2", false)

        Analytics2.policyPending = isPendingTerms

        // The task is handed to AppLovinInitListener together with the pending flag, and it is
        // also invoked directly near the end of init when nothing is pending.
        val setInitializedMark = SdkStartTask(context)

        val initConfig = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY")
            .setMediationProvider("max")
            .setExceptionHandlerEnabled(false)
            .apply {
                AdHelper.networkAliases
                // A null result, which happens only when sdkX_initAdUnitIds is not valid, leaves
                // the ad unit list unset.
                val adUnitIds = parseAdUnitIds(context)
                if (adUnitIds != null)
                    setAdUnitIds(adUnitIds)
            }
            .apply {
                // When the debug.ixtafen.test_device_id property is set, that single advertising
                // ID is registered as a test device.
                val writerLocation = SdkCore.readSystemProperty("debug.ixtafen.test_device_id")
                if (writerLocation.isNotEmpty())
                    setTestDeviceAdvertisingIds(mutableListOf(writerLocation))
            }
            .build()
        // AppLovinSdk.getInstance returns the same SDK whose settings were changed above; it is
        // initialized and kept in Analytics2.appLovinSdk.
        Analytics2.appLovinSdk = AppLovinSdk.getInstance(context).apply {
            initialize(
                initConfig,
                AppLovinInitListener(isPendingTerms, setInitializedMark, context)
            )
        }

        with(SdkCore.adsPreferences(context)) {
            // A stored sdkx_uniqueId is reused as SdkCore.appId. Without one, Adjust attribution
            // and the ADID are requested, and AdidCallback is given these preferences.
            if (contains("sdkx_uniqueId")) {
                SdkCore.appId = getString("sdkx_uniqueId", "")!!
            } else {
                Adjust.getAttribution(AttributionCallback())
                Adjust.getAdid(AdidCallback(this))
            }

            // A random UUID is made only when sdkx_uuid is missing and is saved with apply, so
            // later launches read back the same SdkCore.appKey for as long as the preferences
            // persist.
            if (contains("sdkx_uuid")) {
                SdkCore.appKey = getString("sdkx_uuid", "")!!
            } else {
                SdkCore.appKey = UUID.randomUUID().toString()
                with(edit()) {
                    putString("sdkx_uuid", SdkCore.appKey)
                    apply()
                }
            }
        }

        with(SdkCore.getStoredValue("sdkX_umengId")) {
            if (SdkCore.isValid(this)) {
                // The app store value read from the manifest is passed to Umeng as its channel.
                UMConfigure.preInit(context, this, Analytics2.appStore)
            }
        }

        // ActivityTracker2 is registered only when sdkX_single_activity is not "true", whether
        // that value came from resources or from the engine probe.
        if (!SdkCore.getStoredValue("sdkX_single_activity").toBoolean()) {
            context.registerActivityLifecycleCallbacks(ActivityTracker2())
        }

        if (!isPendingTerms) {
            val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            // This runs only when no terms are pending. It receives the real application when the
            // manifest declares APP_STORE, and the WrappedApplication otherwise.
            SdkCore.initYfAgent(if (metaData != null && metaData.getString("APP_STORE") != null) context else WrappedApplication(context))
        }
        if (SdkCore.isLogEnabled || SdkCore.isTestMode)
            GIAPConfig.setDebugAble(true)

        // Adjust starts only with a valid sdkX_adjustId. Test mode selects the sandbox
        // environment, and the default tracker and Facebook app ID are added only when their
        // stored values are valid.
        if (SdkCore.isValid(SdkCore.getStoredValue("sdkX_adjustId"))) {
            val env = if (SdkCore.isTestMode) {
                AdjustConfig.ENVIRONMENT_SANDBOX
            } else {
                AdjustConfig.ENVIRONMENT_PRODUCTION
            }
            val adjustConfig = AdjustConfig(
                context,
                SdkCore.getStoredValue("sdkX_adjustId"),
                env
            )
            if (SdkCore.isTestMode || SdkCore.isLogEnabled) {
                adjustConfig.setLogLevel(LogLevel.VERBOSE)
            }
            with(SdkCore.getStoredValue("sdkX_adjustTracker")) {
                if (SdkCore.isValid(this)) {
                    adjustConfig.setDefaultTracker(this)
                }
            }
            adjustConfig.setOnAttributionChangedListener(AttributionChangedListener(0))
            with(SdkCore.getStoredValue("sdkX_facebookId")) {
                if (SdkCore.isValid(this)) {
                    adjustConfig.setFbAppId(this)
                }
            }

            Adjust.initSdk(adjustConfig)
        }

        val appContext = context.applicationContext as Application
        // One ActivityLifecycleRelay is registered for each configured SDK, so with both Adjust
        // and Umeng configured, two relays receive activity callbacks.
        if (SdkCore.isValid(SdkCore.getStoredValue("sdkX_adjustId"))) {
            appContext.registerActivityLifecycleCallbacks(ActivityLifecycleRelay(0))
        }
        if (SdkCore.isValid(SdkCore.getStoredValue("sdkX_umengId"))) {
            appContext.registerActivityLifecycleCallbacks(ActivityLifecycleRelay(1))
        }

        if (!isPendingTerms) {
            // When terms are pending, the task is not run here and is left to the
            // AppLovinInitListener built above.
            setInitializedMark()
        }

        // TikTok setup runs last and is told whether terms are pending, so it can turn off auto
        // start.
        registerTiktokSdk(context, isPendingTerms)
    }

    /**
     * androidx.startup calls create; init does all the work on the given context, and a new
     * instance with no state is returned as the result.
     */
    override fun create(context: Context): SdkXInitializer {
        init(context)
        return SdkXInitializer()
    }

    /**
     * Returns the ad unit IDs to preload in the order video, interstitial, banner and then splash
     * when known, and writes the chosen IDs back to the stored values so later readers see them.
     * The config is keyed either by memory (prefix "ram") or by region, and the configured IDs are
     * used when no entry matches.
     */
    private fun parseAdUnitIds(context: Context): MutableList<String>? {
        val initAdUnitIds = SdkCore.getStoredValue("sdkX_initAdUnitIds")
        if (!SdkCore.isValid(initAdUnitIds)) return null

        if (initAdUnitIds.startsWith("ram")) {
            val splashId = SdkCore.getStoredValue("sdkX_splashId")
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // totalMem is in bytes and is converted to MiB and rounded. For example, 3,979,000,000
            // bytes gives 3794.67, which rounds to 3795.
            val totalMemMb = (memoryInfo.totalMem / 1024.0 / 1024.0).roundToInt()
            // Entries look like "ram<limit>:video,interstitial,banner[,splash]"; the first one whose limit is above the device memory wins
            for (entry in initAdUnitIds.split(";")) {
                val parts = entry.split(":")
                // Each limit is read by skipping the first three characters of its entry. For
                // example, "ram3000:a,b,c;ram6000:d,e,f,g" on a 4096 MB device skips the first
                // entry, picks the second, returns [d,e,f,g] and stores g as the splash ID.
                if (totalMemMb >= parts[0].substring(3).toInt()) continue
                // An entry needs a colon and at least three IDs, otherwise parts[1] or ids[2]
                // throws IndexOutOfBoundsException.
                val ids = ArrayList(parts[1].split(",").map { it.trim() })
                SdkCore.putStoredValue("sdkX_videoId", ids[0])
                SdkCore.putStoredValue("sdkX_interstitialId", ids[1])
                SdkCore.putStoredValue("sdkX_bannerId", ids[2])
                // A fourth ID replaces the stored splash slot. Without one, the configured splash
                // ID is appended when valid.
                if (ids.size > 3) {
                    SdkCore.putStoredValue("sdkX_splashId", ids[3])
                } else if (SdkCore.isValid(splashId)) {
                    ids.add(splashId)
                }
                return ids
            }
        } else {
            val splashId = SdkCore.getStoredValue("sdkX_splashId")
            val region = DeviceUtils.getRegion(context).lowercase()
            for (entry in initAdUnitIds.split(";")) {
                val parts = entry.split(":")
                val regions = parts[0].lowercase()
                // Matching is a substring test on the lowercased key. For example, key "us,ca"
                // matches region "CA", and an empty region matches the first entry.
                if (regions.contains(region)) {
                    val ids = ArrayList(parts[1].split(",").map { it.trim() })
                    val keys = arrayOf("sdkX_videoId", "sdkX_interstitialId", "sdkX_bannerId", "sdkX_splashId")
                    // Empty entries keep the value already configured for that slot
                    for (i in 0 until minOf(ids.size, 4)) {
                        val id = ids[i].ifEmpty { SdkCore.getStoredValue(keys[i]) }
                        ids[i] = id
                        SdkCore.putStoredValue(keys[i], id)
                    }
                    // Only lists of at most three IDs get the configured splash ID appended,
                    // because a fourth ID already fills the splash slot.
                    if (ids.size <= 3 && SdkCore.isValid(splashId)) {
                        ids.add(splashId)
                    }
                    return ids
                }
            }
        }

        // This is reached when no entry matched: the configured IDs are returned unchanged, plus
        // the splash ID when valid.
        val ids = mutableListOf(
            SdkCore.getStoredValue("sdkX_videoId"),
            SdkCore.getStoredValue("sdkX_interstitialId"),
            SdkCore.getStoredValue("sdkX_bannerId")
        )
        val splashId = SdkCore.getStoredValue("sdkX_splashId")
        if (SdkCore.isValid(splashId)) {
            ids.add(splashId)
        }
        return ids
    }

    /**
     * Builds a TikTokConfig from sdkX_tt_appId and sdkX_tt_ak. When both are valid and no
     * BusinessSdk instance exists, it checks the config, fills BusinessSdk's static state and
     * starts its EventClient. The Login event at the end is sent whenever a client exists.
     */
    private fun registerTiktokSdk(context: Application, isPendingTerms: Boolean) {
        val sdkAppId = SdkCore.getStoredValue("sdkX_tt_appId")
        val sdkAccessToken = SdkCore.getStoredValue("sdkX_tt_ak")
        if (SdkCore.isValid(sdkAppId) && SdkCore.isValid(sdkAccessToken)) {
            val ttConfig = TikTokConfig(context, sdkAccessToken)
            val packageName = context.packageName
            if (!TextUtils.isEmpty(packageName)) {
                ttConfig.packageName = packageName
            }
            ttConfig.ttAppId = sdkAppId
            try {
                // The app ID may hold several numeric IDs separated by commas; for example, "123,
                // 456" becomes ["123","456"] with number 123. A non-numeric first ID makes
                // BigInteger throw, which is ignored after ttAppIds has been set.
                val result = sdkAppId.replace(" ", "").split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                ttConfig.ttAppIds = result
                ttConfig.ttAppIdNumber = BigInteger(result[0])
            } catch (ignore: Throwable) {}
            if (SdkCore.isTestMode) {
                ttConfig.debugMode = true
                ttConfig.logLevel = Log.INFO
            }
            if (isPendingTerms) {
                // With terms pending, the SDK is set up but does not start on its own.
                ttConfig.autoStart = false
            }

            val initCallback = TtInitCallback()
            // A later call finds the instance already set and skips all setup, but still sends the
            // Login event below.
            if (BusinessSdk.instance == null) {
                if (!TextUtils.isEmpty(ttConfig.ttAppId) && !TextUtils.isEmpty(ttConfig.packageName)) {
                    val initStartTime = System.currentTimeMillis()
                    try {
                        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                        // The previous default handler is given to ExceptionHandlerWrapper, and
                        // any failure to install it is ignored so setup continues.
                        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandlerWrapper(defaultHandler))
                    } catch (ignore: Throwable) {}
                    val tt = BusinessSdk()
                    BusinessSdk.logLevel = ttConfig.logLevel
                    BusinessSdk.logger = TtsLogger("qh2", BusinessSdk.logLevel)

                    var isValidPackage = false
                    if (!TextUtils.isEmpty(ttConfig.packageName)) {
                        try {
                            // At least two segments separated by dots are required, each starting
                            // with a letter. For example, "com.example" passes, while "example"
                            // and "com.1app" fail and clear the package name instead of stopping
                            // setup.
                            isValidPackage = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+$")
                                .matcher(ttConfig.packageName).matches()
                        } catch (ignore: Throwable) {}
                    }
                    if (!isValidPackage) {
                        ttConfig.packageName = ""
                        val logger = BusinessSdk.logger
                        if (logger.isLoggable(3)) {
                            Log.w(logger.tag, "Invalid App Id!")
                        }
                    }

                    var isValidTtAppId = false
                    try {
                        // Digits separated by commas only, checked with spaces removed, so "123,
                        // 456" passes here.
                        isValidTtAppId = Pattern.compile("^(\\d+,)*\\d+$").matcher(ttConfig.ttAppId.replace(" ", "")).matches()
                    } catch (ignore: Throwable) {}
                    // On failure every TikTok ID field is reset, so the rest of setup runs with an
                    // empty ID and number 0.
                    if (!isValidTtAppId) {
                        ttConfig.ttAppId = ""
                        ttConfig.ttAppIds = arrayOf("")
                        ttConfig.ttAppIdNumber = BigInteger("0")
                        val logger = BusinessSdk.logger
                        if (logger.isLoggable(3)) {
                            Log.w(logger.tag, "Invalid TikTok App Id!")
                        }
                    }

                    val accessToken = ttConfig.accessToken
                    if (accessToken != null) {
                        ttConfig.accessToken = accessToken.trim()
                    }
                    BusinessSdk.logger.logInfo("appId: %s, TTAppId: %s, autoIapTrack: %s", ttConfig.packageName, ttConfig.ttAppId, 0)
                    BusinessSdk.config = ttConfig

                    val tracker = BusinessSdk.lifecycleTracker
                    if (tracker != null) {
                        val activityRef = tracker.currentActivity
                        // If an existing tracker holds a live activity that it has not yet
                        // handled, dispatchResume is called with that activity and its counts now
                        // that the config is set.
                        if (activityRef != null && activityRef.get() != null && !tracker.handled) {
                            AppLifecycleTracker.dispatchResume(tracker.currentActivity, tracker.foregroundCount, tracker.firstLaunch)
                        }
                    }
                    val application = ttConfig.application
                    // A new tracker is created only when none exists, so this path registers
                    // lifecycle callbacks at most once.
                    if (application != null && BusinessSdk.lifecycleTracker == null) {
                        val newTracker = AppLifecycleTracker()
                        newTracker.firstLaunch = true
                        newTracker.activityCount = 0
                        newTracker.foregroundCount = 0
                        newTracker.handled = false
                        BusinessSdk.lifecycleTracker = newTracker
                        application.registerActivityLifecycleCallbacks(newTracker)
                    }

                    // autoStart gets a new AtomicBoolean, while debugMode and started are reset in
                    // place, with started cleared to false.
                    BusinessSdk.autoStart = AtomicBoolean(ttConfig.autoStart)
                    BusinessSdk.debugMode.set(ttConfig.debugMode)
                    BusinessSdk.started.set(false)
                    TaskExecutors.executor
                    // The instance is assigned only after the config, logger and tracker are in
                    // place, which is the state the null check above relies on.
                    BusinessSdk.instance = tt
                    val app = BusinessSdk.getApplication()
                    SessionStore.current.appInfo = SessionUtils.collectAppInfo(app)

                    val client = EventClient(ttConfig.clientOptions)
                    BusinessSdk.client = client
                    client.execute(TtInitTask(client, BusinessSdk.sdkInitialized))
                    val dispatchTask = TtGlobalConfigTask(tt)
                    try {
                        // If scheduling throws, the task runs inline only off the main thread; on
                        // the main thread the error is logged and the task does not run.
                        EventClient.scheduler.schedule(dispatchTask, 0L, TimeUnit.SECONDS)
                    } catch (e: Throwable) {
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            dispatchTask.run()
                        } else {
                            client.logger.logError(e, "Runnable execute error")
                        }
                    }
                    client.monitorEvent("init_start", SessionUtils.buildMeta(initStartTime))
                    try {
                        val initEndTime = System.currentTimeMillis()
                        val meta = SessionUtils.buildMeta(null)
                        // Latency is the init time in milliseconds; for example, a start at 1000
                        // and an end at 1250 give 250.
                        JSON.putLong(meta, "latency", initEndTime - initStartTime)
                        BusinessSdk.client?.monitorEvent("init_end", meta)
                    } catch (ignore: Throwable) {}
                } else {
                    // Reached when the app ID or the package name is empty before validation.
                    SdkCore.logInfo("TikTokBusinessSdk.initializeSdk fail, code:-2 msg:Invalid appId or tiktokAppId")
                }
            }
        }
        // The safe call makes this do nothing when no client was ever created.
        BusinessSdk.client?.sendEvent("Login", null, null, false)
    }

    /**
     * androidx.startup runs the listed initializers before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return InitDependencies.classes
    }
}
