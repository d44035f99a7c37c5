@file:JvmName("SdkUtils")
@file:JvmMultifileClass

package unnamed

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import java.util.Objects

// The feedback form's opening (the rate dialog's low rating), moved out of SdkUtils.kt so that it builds while the
// rest of SdkUtils.kt stays out. The form it names, FeedbackFormDialog, is the feedback dialog FeedbackDialog2; the
// pending feedback it checks is RecoveryManager's.

/**
 * If pending feedback has a message or attachments, it is shown again. Otherwise the stale
 * state is cleared and a new form opens, bound to the activity's lifecycle fragment.
 */
fun showFeedbackDialog(activity: FragmentActivity, orderId: String, userCode: String, package_name: String?): Dialog {
    Objects.requireNonNull(activity, "Activity must be non-null.")
    // The same spec goes to both the dialog and its submit handler, so the two share one page
    // configuration.
    val dialogSpec = FeedbackPageSpec()
    Objects.requireNonNull(orderId)
    Objects.requireNonNull(userCode)

    // Pending entries whose config is null are left in place and the form opens anyway.
    // Clearing happens only when a config exists but is empty.
    val state = RecoveryManager.INSTANCE
    val pending = state.list as ArrayList<*>
    if (!pending.isEmpty()) {
        val buildConfig = state.value as FeedbackConfig?
        if (buildConfig != null) {
            val message = buildConfig.message
            if (message != null && !message.isEmpty() || !(state.value as FeedbackConfig).attachments.isEmpty()) {
                val feedbackDialog: Dialog =
                    FeedbackDialog(activity, dialogSpec, FeedbackSubmitHandler(activity, orderId, userCode, package_name, dialogSpec))
                feedbackDialog.show()
                return feedbackDialog
            }
            // Nothing left to show: drop the stale feedback state.
            pending.clear()
            state.value = null
        }
    }

    val dialog: Dialog =
        FeedbackDialog2(activity, orderId, userCode, package_name, dialogSpec, getOrAddFeedbackFragment(activity))
    dialog.show()
    return dialog
}

fun getOrAddFeedbackFragment(activity: FragmentActivity): FeedbackLifecycleFragment {
    val supportFragmentManager: FragmentManager = activity.supportFragmentManager
    var found: FeedbackLifecycleFragment? = null
    // If several lifecycle fragments exist, the last one in the list is used.
    for (fragment: Fragment in supportFragmentManager.fragments) {
        if (fragment is FeedbackLifecycleFragment) {
            found = fragment
        }
    }
    if (found == null) {
        val created = FeedbackLifecycleFragment()
        created.arguments = Bundle()
        // The commit runs later, so the new fragment appears in fragments only after the
        // transaction executes. State loss is allowed, so adding still works after the
        // activity saved its state.
        supportFragmentManager.beginTransaction().add(created, "FeedbackLifecycle").commitAllowingStateLoss()
        return created
    }
    return found
}
