/*
 * Plays or cancels the animation of an ad phase. A kind of 0 runs the appear path and any other
 * value runs the disappear path. Both paths read the phase's view on the session dispatcher and do
 * nothing when it is null.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View
import com.facebook.login.p
import io.bidmachine.media3.exoplayer.drm.j
import io.bidmachine.rendering.internal.AdPhase
import io.bidmachine.rendering.internal.AdSession
import io.bidmachine.rendering.internal.controller.AdLogger
import io.bidmachine.rendering.model.AnimationType
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

internal class PhaseAnimation(
    private val animator: p,
    private val state: AdPhase,
    private val kind: Int,
) {

    internal suspend operator fun invoke() = when (kind) {
        0 -> runAppear()
        else -> runDisappear()
    }

    private suspend fun runAppear() {
        // Unlike the element variant, this call always passes true as the clickable argument.
        withContext<View?>((animator.c_3 as AdSession).dispatcher()) { state.view }?.let {
            animator.q(
                it,
                state.params.run {
                    AnimationCallback(
                        AdLogger("AdPhaseAnimator"),
                        j(animations),
                        j(this),
                    )
                },
                AnimationType.Appear,
                true
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runDisappear() {
        // Disappear only cancels. It removes the callback stored under the view's id in the
        // animator's map and cancels it, if one is there.
        withContext<View?>((animator.c_3 as AdSession).dispatcher()) { state.view }?.let {
            (animator.d_3 as ConcurrentHashMap<Int, AnimationCallback>).remove(it.id)
                ?.cancel()
        }
    }
}
