/*
 * Callable step that shows the splash controller's web view and detaches the placeholder image
 * from its layout, logging any thrown failure instead of passing it on.
 */
package com.renlarix.sdk.ad.rendering.splashad

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy

class SplashRequestTransitionHideLambda(
    private val imageView: ImageView?,
    private val controller: SplashAdController,
) : () -> Unit {
    override fun invoke() {
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        // Catching Throwable means errors too never reach the caller; under LogAndIgnore they are
        // only logged.
        try {
            revealWebViewAndRemoveImage()
        } catch (ex: Throwable) {
            when (strategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", ex)
                ExceptionHandlingStrategy.Ignore -> Unit
            }
        }
    }

    // Shows the web view and detaches the placeholder image from its parent, if any.
    private fun revealWebViewAndRemoveImage() {
        // Runs first, so the web view is shown even if removing the image then throws.
        controller.webView.visibility = View.VISIBLE
        (imageView?.parent as? ViewGroup)?.removeView(imageView)
    }
}
