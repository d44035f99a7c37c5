/*
 * Hosts a BaseDialogFragment inside a DialogFragment and passes the dialog's lifecycle on to it.
 * The two-argument constructor stores its FragmentContext in the shared registry under the context
 * key. When the framework recreates the fragment through the no-argument constructor, onCreate
 * finds that context by the fragment's tag and rebuilds the content through its factory. Dialog
 * creation, start, save and dismiss then go to the content when there is one.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class ComposeDialogFragment : DialogFragment {
  var content: BaseDialogFragment? = null
  var params: FragmentContext? = null
  /**
   * True only on the no-argument path, which is the one the framework uses when it recreates the
   * fragment; onStart passes the flag to the content.
   */
  val restored: Boolean

  constructor() {
    this.restored = true
  }

  constructor(b: BaseDialogFragment?, c: FragmentContext) {
    this.content = b
    this.params = c
    this.restored = false
    val a = c.key
    // The first context stored under a key is kept, and a later context with the same key is not
    // stored.
    if (registry.containsKey(a)) {
      return
    }
    registry.put(a, c)
  }

  fun dismissSafely() {
    if (!isDetached && dialog != null) {
      // Once state is saved, a normal dismiss is rejected by the fragment manager, so this case
      // drops state instead.
      if (isStateSaved) {
        dismissAllowingStateLoss()
      } else {
        dismiss()
      }
    }
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    if (content == null) {
      // The lookup finds the context only if the fragment was shown with a tag equal to its
      // context key.
      val tag = getTag()
      val jb: FragmentContext? =
        if (tag != null) {
          registry.get(tag)
        } else {
          null
        }
      if (jb != null) {
        val b = jb.factory
        val activity: Context = getActivity() ?: requireContext()
        val v = b.invoke(activity) as BaseDialogFragment
        // If the rebuilt content cannot restore from the bundle, the fragment stops acting as a
        // dialog and removes itself.
        if (!v.restoreState(bundle)) {
          setShowsDialog(false)
          dismissSafely()
          return
        }
        this.content = v
        this.params = jb
        return
      }
      setShowsDialog(false)
    }
  }

  override fun onCreateDialog(bundle: Bundle?): Dialog {
    val b = content
    if (b != null) {
      val dialog = b.createDialog()
      if (dialog != null) {
        return dialog
      }
    }
    val dialog = super.onCreateDialog(bundle)
    return dialog
  }

  override fun onDismiss(di: DialogInterface) {
    val b = content
    b?.onDialogClosed(isStateSaved, di)
    // Entries are cleared only on a dismiss that happens before state is saved, and only when
    // clearOnDismiss is set.
    if (!isStateSaved) {
      var c1 = params
      if (c1 == null) {
        c1 = registry.get(getTag())
      }
      if (c1 != null) {
        val c2 = c1.state
        if (c1.clearOnDismiss) {
          c2.entries.fill(null)
        }
      }
    }
    super.onDismiss(di)
  }

  override fun onSaveInstanceState(bundle: Bundle) {
    val b = content
    val bundle1: Bundle? = b?.saveState()
    if (bundle1 != null) {
      bundle.putAll(bundle1)
    }
    super.onSaveInstanceState(bundle)
  }

  override fun onStart() {
    super.onStart()
    val dialog = getDialog()
    if (dialog != null) {
      content?.handleStart(restored, dialog)
    }
  }

  companion object {
    @JvmField
    val registry = HashMap<String?, FragmentContext>()
  }
}
