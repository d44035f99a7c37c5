/*
 * Runs the appear animation for one ad element. When animator.s returns a view for it, animator.q
 * gets that view, a callback, the Appear type and the element's clickable flag. The callback is
 * built from the element's params: a logger tagged with the element id, its animations, and a
 * provider that takes the reverse flag.
 */
package io.bidmachine.rendering.internal.animation

import com.facebook.login.p
import io.bidmachine.media3.exoplayer.drm.j
import io.bidmachine.rendering.internal.adform.AdElement
import io.bidmachine.rendering.internal.controller.AdLogger
import io.bidmachine.rendering.model.AnimationType
import unnamed.ElementAnimationProvider

internal class ElementAppearAnimation(
    private val animator: p,
    private val adElement: AdElement,
    private val reverse: Boolean,
) {

    internal suspend operator fun invoke() {
        animator.s(adElement)?.let {
            animator.q(
                it,
                adElement.params.run {
                    AnimationCallback(
                        AdLogger("AdElementAnimator ($id)"),
                        j(animations),
                        ElementAnimationProvider(this, reverse),
                    )
                },
                AnimationType.Appear,
                adElement.clickable,
            )
        }
    }
}
