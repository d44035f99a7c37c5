/*
 * Runs a mean-background animation for one ad element and finds a content rectangle in a bitmap.
 * Invoking the class passes the element's view, type, invert and clickable flags, and the start
 * and end runnables to animator.r. computeRect reads the region's pixels once and hands them to
 * the parallel edge searches on the detector's dispatcher.
 */
package io.bidmachine.rendering.internal.animation

import android.graphics.Bitmap
import android.graphics.Rect
import com.facebook.login.p
import io.bidmachine.ads.networks.adaptiverendering.MeanBackgroundDetector
import io.bidmachine.rendering.internal.adform.AdElement
import io.bidmachine.rendering.internal.meanbackground.ContentSamplingConfig
import io.bidmachine.rendering.internal.meanbackground.Edge
import io.bidmachine.rendering.internal.meanbackground.PixelReader
import io.bidmachine.rendering.model.AnimationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.CoroutineContext

internal class MeanBackgroundAnimation(
    private val animator: p,
    private val adElement: AdElement,
    private val type: AnimationType,
    private val invert: Boolean,
    private val onStart: Runnable,
    private val onEnd: Runnable,
) {

    internal suspend operator fun invoke() {
        animator.s(adElement)?.let { view ->
            animator.r(
                view,
                type,
                invert,
                adElement.clickable,
                onStart,
                onEnd,
            )
        }
    }

    companion object {

        // Finds the top and bottom rows first, then the left and right columns between them;
        // returns null unless both sides are found and the rect is large enough.
        internal suspend fun CoroutineScope.computeRect(
            detector: MeanBackgroundDetector,
            bitmap: Bitmap,
            rect: Rect
        ): Rect? {
            val dispatcher = detector.dispatcher as CoroutineContext
            val pixels = (detector.pixelReader as PixelReader).readPixels(bitmap, rect)
            val hasAlpha = bitmap.hasAlpha()
            val rows = arrayOf(Edge.Top, Edge.Bottom).map { edge ->
                async(dispatcher) { detector.findRow(edge, rect, pixels, hasAlpha) }
            }.awaitAll().filterNotNull()
            // filterNotNull drops an edge that was not found, so with only one row the size is 1
            // and the search stops. When both are found, rows[0] is Top and rows[1] is Bottom.
            if (rows.size != 2) return null
            // Columns are searched only after rows, because each column search takes the found
            // rows as input.
            val columns = arrayOf(Edge.Left, Edge.Right).map { edge ->
                async(dispatcher) { detector.findColumn(edge, rect, pixels, hasAlpha, rows) }
            }.awaitAll().filterNotNull()
            if (columns.size == 2) {
                val minSize = (detector.config as ContentSamplingConfig).thresholds
                    .minSize(rect.width(), rect.height(), 35)
                // Edges are inclusive indices, but Rect's right and bottom are exclusive, hence
                // the +1. Columns 10 and 89 with rows 5 and 44 give Rect(10, 5, 90, 45), which is
                // 80 by 40.
                val result = Rect(columns[0], rows[0], columns[1] + 1, rows[1] + 1)
                // Both sides must reach the minimum. With a minSize of 50, the 80 by 40 rect above
                // fails on height and null is returned.
                if (result.width() >= minSize && result.height() >= minSize) {
                    return result
                }
            }
            return null
        }
    }
}
