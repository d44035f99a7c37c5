package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.applovin.sdk.AppLovinSdk
import com.fineboost.sdk.dataacqu.YFDataAgent
import com.ixtafen.lib.log.IxtafenLog
import com.ixtafen.sdkx.EventEndPoint
import com.ixtafen.sdkx.LaunchAction
import com.ixtafen.sdkx.Purchase
import com.ixtafen.sdkx.SdkXComponent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.yifants.sdk.purchase.GIAPConfig
import org.cocos2dx.lib.Cocos2dxHelper

/**
 * The in-house SDK's SdkXComponent, injected by SdkXInitializer, which fills in the fields below
 * at the start. Each event and user property goes to the endpoint it names: YF to the YF data
 * agent, UMENG to UMeng's analytics, ADJUST to Adjust with the key as the event token.
 */
object Analytics2 : SdkXComponent {
    @JvmField
    var application: Application? = null

    /**
     * The store the app is published to (meta-data APP_STORE); it is also the channel.
     */
    @JvmField
    var appStore: String = "Google Play"

    /**
     * AppLovin's consent flow (sdkX_max_cmp) asks for the terms instead of the in-house policy
     * dialog; its answer is stored as isAcceptPolicy2.
     */
    @JvmField
    var maxCmpEnabled = false

    @JvmField
    var umengEnabled = false

    /**
     * True while the consent flow is on and the terms are not accepted yet.
     */
    @JvmField
    var policyPending = false

    @JvmField
    var appLovinSdk: AppLovinSdk? = null

    /**
     * Lets the consent check pass without a stored acceptance.
     */
    @JvmField
    var policyBypassed = false

    /**
     * Set once the in-house policy check has been asked for.
     */
    @JvmField
    var policyRequested = false

    /**
     * What waits for the terms to be accepted in the consent flow.
     */
    @JvmField
    var pendingPolicyAction: Runnable? = null

    /**
     * Set once the launch flow has ended (LaunchFlowDone).
     */
    @JvmField
    var done = false

    /**
     * What waits for the launch flow's end; it runs once, when the flow ends.
     */
    @JvmField
    var pendingAction: (() -> Unit)? = null

    /**
     * Runs the launch flow's steps in turn, the privacy policy check when no actions are given:
     * each is one of Analytics2's steps bound as a PolicyConsentFunction (the policy is variant 2;
     * any other action's step passes at once). A step that answers false ends the flow with its
     * action and false; after the last one the flow ends with true.
     */
    override fun launchFlow(activity: AppCompatActivity, actions: List<LaunchAction>?, callback: (Any, Boolean) -> Unit) {
        val items = ArrayList<Pair<LaunchAction, PolicyConsentFunction>>()
        for (action in if (actions.isNullOrEmpty()) listOf(LaunchAction.PRIVACY_POLICY) else actions) {
            val variant = if (action == LaunchAction.PRIVACY_POLICY) 2 else 1
            items.add(Pair(action, PolicyConsentFunction(2, this, Analytics2::class.java, action.name, "", 0, variant)))
        }
        continueFrom(items, 0, activity) { source, passed ->
            LaunchFlowDone().invoke(passed)
            callback(source, passed)
        }
    }

    /**
     * Runs the step at position with the activity; its answer (AdShowCallback) goes on to the next
     * one. Past the last step, the flow ends with the last step's action and true.
     */
    @JvmStatic
    fun continueFrom(items: ArrayList<*>, position: Int, activity: AppCompatActivity, onDone: (Any, Boolean) -> Unit) {
        if (position >= items.size) {
            onDone((items[position - 1] as Pair<*, *>).first!!, true)
            return
        }
        val step = (items[position] as Pair<*, *>).second as PolicyConsentFunction
        step.invoke(activity, AdShowCallback(items, position, activity, onDone))
    }

    /**
     * The policy check's answer before the step goes on: what waits for the acceptance starts
     * when it is there (a stored acceptance); a dialog's acceptance starts it itself.
     */
    @JvmStatic
    fun onPolicyResult(activity: Activity, requested: Boolean, accepted: Boolean) {
        if (accepted) {
            initialize(activity, false, false)
        }
    }

    /**
     * Starts what waits for the policy's acceptance: UMeng is told it was granted, and starts
     * when it has an app key (its pre-start ran at the app's start). The callers' two flags
     * (false from the policy dialog) change nothing in this version.
     */
    @JvmStatic
    fun initialize(activity: Activity, restart: Boolean, delayed: Boolean) {
        UMConfigure.submitPolicyGrantResult(activity, true)
        if (umengEnabled) {
            UMConfigure.init(activity, SdkCore.getStoredValue("sdkX_umengId"), appStore, UMConfigure.DEVICE_TYPE_PHONE,
                SdkCore.getStoredValue("sdkX_umengPushSecret"))
        }
    }

    override fun getChannel(): String = appStore

    /**
     * Whether the device has a connected network; without one, the network error dialog shows over
     * the activity.
     */
    override fun checkNetworkAvailable(activity: Activity): Boolean {
        if ((activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true) {
            return true
        }
        PolicyDialogFactory(activity, PolicyContent.SECOND, 1).show()
        return false
    }

    /**
     * The school age dialog for the age; onDismiss runs when it closes.
     */
    override fun showSchoolAgeDialog(activity: Activity, age: Int, onDismiss: () -> Unit) {
        PolicyDialogFactory(activity, PolicyContent.FOURTH, 3).apply {
            arguments.putInt("Age", age)
            setOnDismissListener { onDismiss() }
        }.show()
    }

    /**
     * The id the start stored (prefs .ads, sdkx_uniqueId), "" before there is one.
     */
    override fun getUniqueId(): String {
        val context = application ?: return ""
        return SdkCore.adsPreferences(context).getString("sdkx_uniqueId", "") ?: ""
    }

    /**
     * The online parameter from the remote config providers, "" when none has it.
     */
    override fun getOnlineParam(key: String): String = RemoteConfigReader.getConfigValue(key, "")

    /**
     * True once the ad card config is there with cards to show; each call before that asks for it
     * (the online parameter ad_card_url, else the bundled config).
     */
    override fun hasAdCard(): Boolean {
        val context = application ?: return false
        AdCardManager.init(context)
        val config = AdCardManager.getConfig(context, AdCardManager.getLocale(context))
        return config != null && config.enabled && config.ads.isNotEmpty()
    }

    /**
     * Shows the ad card dialog over the activity in front; the event parameters go with each of
     * the card's events.
     */
    override fun showAdCard(eventParams: Map<String, Any>) {
        synchronized(AdCardManager.commonParams) {
            AdCardManager.commonParams.putAll(eventParams)
        }
        val activity = Cocos2dxHelper.getActivity()
        AdCardListener(activity).showAd(hasAdCard(), AdCardManager.getConfig(activity, AdCardManager.getLocale(activity)))
    }

    /**
     * The in-house privacy policy, in a dialog over the activity.
     */
    override fun showPrivatePolicy(activity: Activity) {
        PolicyDialogTask(activity, 1, true).run()
    }

    /**
     * The in-house terms, in the same dialog.
     */
    override fun showTerms(activity: Activity) {
        PolicyDialogTask(activity, 1, false).run()
    }

    /**
     * The in-house rate dialog with its default threshold (3 stars).
     */
    override fun showRateDialog(activity: Activity, isPublicRelease: Boolean) {
        showRateDialog(activity, isPublicRelease, -1, null)
    }

    /**
     * The in-house rate dialog over the activity: a rating above rateThreshold goes to the store (the in-app review the
     * first time when isPublicRelease), one at or below it to the feedback form, with the app id and secret; onRate
     * gets the rating, or -1000 when the dialog is closed.
     */
    override fun showRateDialog(activity: Activity, isPublicRelease: Boolean, rateThreshold: Int, onRate: ((Int) -> Unit)?) {
        activity.runOnUiThread(ShowDialogTask(activity as FragmentActivity, "", "", isPublicRelease, rateThreshold, onRate))
    }

    /**
     * Sends the purchase to the verify server through the in-house verification.
     */
    override fun verifyPurchase(purchase: Purchase) {
        val type = if (purchase.type == Purchase.Type.INAPP) GIAPConfig.INAPP else GIAPConfig.SUBS
        PurchaseVerifier.instance.verifyPurchase(type, purchase.skuId, purchase.price, purchase.priceMicros,
            purchase.currencyCode, purchase.orderId, purchase.purchaseToken, purchase.purchaseTime, null, null, null, null)
    }

    /**
     * The in-house real-name form (name and ID number) over the activity. What the form answers
     * the caller is in no file: the callback is not called.
     */
    override fun showRealNameAuthDialog(activity: Activity, callback: (Boolean, Boolean) -> Unit) {
        PolicyDialogFragment(activity, 1).show()
    }

    override fun trackEvent(endPoint: EventEndPoint, key: String, params: Map<String, Any>?) {
        val eventParams = params ?: emptyMap()
        IxtafenLog.logEvent(endPoint.name, key, eventParams)
        when (endPoint) {
            EventEndPoint.YF -> YFDataAgent.trackEvent(key, eventParams)
            EventEndPoint.UMENG -> MobclickAgent.onEventObject(application, key, eventParams)
            EventEndPoint.ADJUST -> Adjust.trackEvent(AdjustEvent(key))
        }
    }

    /**
     * Opens the in-house feedback dialog on the activity in front, with the unique id as the user's
     * identifier; when it closes, what was chosen is logged.
     */
    override fun showFeedback() {
        FeedbackDialog2(Cocos2dxHelper.getActivity(), getUniqueId(), null, null, FeedbackPageSpec(), feedbackClosed).show()
    }

    private val feedbackClosed = object : FeedbackCallback {
        override fun onDismissed(state: FeedbackState) {
            IxtafenLog.iMust("feedback closed: reason=" + state.reasonId + ", option=" + state.selectedId)
        }
    }

    /**
     * User properties go to the YF agent; the other endpoints take none.
     */
    override fun setUserProperty(endPoint: EventEndPoint, key: String, value: Any) {
        if (endPoint == EventEndPoint.YF) {
            YFDataAgent.trackUserSet(mapOf(key to value))
        }
    }
}
