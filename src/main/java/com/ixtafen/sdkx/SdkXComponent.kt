/*
 * Declares a set of platform hooks, each with a default body, so an implementation overrides only
 * what it supports. By default, isGameTime and checkNetworkAvailable return true, the string
 * getters return empty strings, and callbacks are invoked at once.
 */
package com.ixtafen.sdkx

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import unnamed.ListFactory

interface SdkXComponent {

    fun launchFlow(
        activity: AppCompatActivity,
        actions: List<LaunchAction>? = null,
        callback: (Any, Boolean) -> Unit
    ) {
        // A null or empty list falls back to the single CHECK_GAME_TIME action, while a non-empty
        // one is wrapped as ListFactory(1, actions). Both paths call back synchronously with true.
        if (actions?.isNotEmpty() == true) {
            callback(ListFactory(1, actions), true)
        } else {
            callback(LaunchAction.CHECK_GAME_TIME, true)
        }
    }

    /**
     * Returns false without ever calling onExit.
     */
    fun checkGameTime(context: Context, onExit: () -> Unit) = false

    fun checkNetworkAvailable(activity: Activity): Boolean = true

    fun getChannel(): String = ""

    fun getUniqueId(): String = ""

    fun getOnlineParam(key: String): String = ""

    fun isGameTime(): Boolean = true

    fun trackEvent(endPoint: EventEndPoint, key: String, params: Map<String, Any>?) {}

    fun setUserProperty(endPoint: EventEndPoint, key: String, value: Any) {}

    fun hasAdCard(): Boolean = false

    fun showAdCard(eventParams: Map<String, Any>) {}

    fun showRealNameAuthDialog(
        activity: Activity,
        callback: (Boolean, Boolean) -> Unit
    ) {
        callback(true, true)
    }

    fun showTerms(activity: Activity) {}

    fun showFeedback() {}

    fun showPrivatePolicy(activity: Activity) {}

    fun showSchoolAgeDialog(activity: Activity, age: Int, onDismiss: () -> Unit) {}

    fun showRateDialog(activity: Activity, isPublicRelease: Boolean) {}

    fun showRateDialog(
        activity: Activity,
        isPublicRelease: Boolean,
        rateThreshold: Int,
        onRate: ((Int) -> Unit)? = null
    ) {}

    /**
     * Calls onExit straight away, with no confirmation step.
     */
    fun exit(activity: Activity, onExit: () -> Unit) {
        onExit()
    }

    fun verifyPurchase(purchase: Purchase) {}
}
