/*
 * Handles a tap on a policy link in text by opening either the privacy policy or the terms through
 * Analytics2, choosing the privacy policy when the wrapped span's URL contains "priva", and drops
 * repeated taps.
 */
package com.ixtafen.ads

import android.app.Activity
import android.os.SystemClock
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import unnamed.Analytics2
import unnamed.PolicyDialogTask

class PolicyLinkSpan(
    val activity: FragmentActivity,
    val span: URLSpan,
    policyUrl: String
): URLSpan(policyUrl) {

    var lastClickTime = 0L

    override fun onClick(widget: View) {
        // Ignore clicks that come within 500 ms of the previous one
        val now = SystemClock.elapsedRealtime()
        // The gap is measured from the end of the last handled click, because lastClickTime is set
        // only after the page has been opened.
        if (now - lastClickTime <= 500) return
        if (activity is Activity) {
            if (span.url.contains("priva")) {
                Analytics2.showPrivatePolicy(activity)
            } else {
                Analytics2.showTerms(activity)
            }
        } else {
            val context = widget.context
            ContextCompat.getMainExecutor(context)
                .execute(PolicyDialogTask(context, 1, span.url.contains("priva")))
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
