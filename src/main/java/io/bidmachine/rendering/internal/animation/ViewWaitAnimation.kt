/*
 * Suspends until the given view has been laid out, using awaitLayout.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View
import io.bidmachine.util.awaitLayout

internal class ViewWaitAnimation(private val view: View) {

    internal suspend operator fun invoke() = view.awaitLayout()
}
