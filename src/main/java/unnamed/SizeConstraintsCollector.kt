/*
 * Maps incoming values to sizes before passing them downstream, and the mode chosen at
 * construction decides the mapping. Compose Size values (mode 0) and Constraints (mode 2) become
 * SizeMode objects, mode 1 forwards every value after a context check, and any other mode forwards
 * only non-null values.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.coroutineContext

class SizeConstraintsCollector(private val downstream: ValueCollector, private val mode: Int) :
    ValueCollector {
  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        val unbox = (value as Size).unbox_impl()
        var c1: ArrayUtils = Dimensions.undefined
        var o1: SizeMode? = null
        // An unspecified size means the original size; a size with either side below 0.5 emits
        // nothing.
        if (unbox == Size.Companion.getUnspecified_NH_jbRc()) {
          o1 = SizeMode.original
        } else {
          val b2 = ComposeUtilsKt.defaultHolder
          if (Size.getWidth_impl(unbox) >= 0.5 && Size.getHeight_impl(unbox) >= 0.5) {
            val widthImpl = Size.getWidth_impl(unbox).toDouble()
            var d: ArrayUtils = c1
            // Infinite or NaN sides stay Dimensions.undefined, and only finite sides become pixel
            // dimensions.
            if (!widthImpl.isInfinite() && !widthImpl.isNaN()) {
              val i = FlowUtils.roundFloatToInt(Size.getWidth_impl(unbox))
              d = PixelDimension(i)
            }
            val heightImpl = Size.getHeight_impl(unbox).toDouble()
            if (!heightImpl.isInfinite() && !heightImpl.isNaN()) {
              val i = FlowUtils.roundFloatToInt(Size.getHeight_impl(unbox))
              c1 = PixelDimension(i)
            }
            o1 = SizeMode(d, c1)
          }
        }
        if (o1 != null) {
          downstream.emit(o1)
        }
      }
      1 -> {
        FlowUtils.ensureActive(coroutineContext)
        downstream.emit(value)
      }
      2 -> {
        val unbox = (value as Constraints).unbox_impl()
        val b2 = ComposeUtilsKt.defaultHolder
        var c1: ArrayUtils = Dimensions.undefined
        var o1: SizeMode? = null
        // Zero constraints emit nothing. Otherwise only bounded sides take their maximum, so
        // maxWidth 300 with unbounded height gives SizeMode(PixelDimension(300), undefined).
        if (!Constraints.isZero_impl(unbox)) {
          var d: ArrayUtils = c1
          if (Constraints.getHasBoundedWidth_impl(unbox)) {
            val maxWidthImpl = Constraints.getMaxWidth_impl(unbox)
            d = PixelDimension(maxWidthImpl)
          }
          if (Constraints.getHasBoundedHeight_impl(unbox)) {
            val maxHeightImpl = Constraints.getMaxHeight_impl(unbox)
            c1 = PixelDimension(maxHeightImpl)
          }
          o1 = SizeMode(d, c1)
        }
        if (o1 != null) {
          downstream.emit(o1)
        }
      }
      else -> {
        // Null values are dropped in this default mode.
        if (value != null) {
          downstream.emit(value)
        }
      }
    }
  }
}
