package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.safedk.android.utils.Logger

/**
 * ImageUtils' openPlayStore and startActivityLogged, moved here so that they build while the rest
 * of ImageUtils.kt stays out: opens the app's own page on the Play Store.
 */
object PlayStoreLauncher {
    @JvmStatic
    fun openPlayStore(ctx: Context) {
      val url =
        "https://play.google.com/store/apps/details?id=" + ctx.packageName
      try {
        val uri = Uri.parse(url)
        val intent = Intent("android.intent.action.VIEW", uri)
        intent.addFlags(268435456)
        startActivityLogged(ctx, intent)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    @JvmStatic
    fun startActivityLogged(context: Context, intent: Intent?) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
      // A null intent is skipped after the call has been logged.
      if (intent == null) {
        return
      }
      context.startActivity(intent)
    }
}
