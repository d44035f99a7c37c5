/*
 * Describes how a bitmap is scaled: a pixel-dimension range plus a bitmap format and a PixelReader
 * strategy that the constructor fixes. It has value-style equality, hashing and text.
 * MeanBackgroundModule's lazy factory builds one from the detector's dimension range.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import java.util.Objects;

import unnamed.RouteLogFormatter;

public final class BitmapScalingConfig {

    public final Bitmap.Config bitmapConfig;
    public final int minDimensionPx;
    public final int maxDimensionPx;

    public final PixelReader scalingStrategy;

    /**
     * Only the two dimensions come from the caller. Every instance uses RGB_565 and
     * PixelReader.ALTERNATE, so instances differ only in minDimensionPx and maxDimensionPx.
     */
    public BitmapScalingConfig(int minDimensionPx, int maxDimensionPx) {
        PixelReader scalingStrategy = PixelReader.ALTERNATE;
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        Objects.requireNonNull(bitmapConfig);
        this.bitmapConfig = bitmapConfig;
        this.minDimensionPx = minDimensionPx;
        this.maxDimensionPx = maxDimensionPx;
        this.scalingStrategy = scalingStrategy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BitmapScalingConfig) {
                BitmapScalingConfig other = (BitmapScalingConfig) o;
                if (bitmapConfig == other.bitmapConfig && minDimensionPx == other.minDimensionPx
                        && maxDimensionPx == other.maxDimensionPx && scalingStrategy.equals(other.scalingStrategy)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the format, folds min and then max through hashStep with multiplier
        // 31, and adds the strategy's identity hash.
        int result = bitmapConfig.hashCode() * 31;
        int withMin = RouteLogFormatter.hashStep(minDimensionPx, result, 31);
        int withMax = RouteLogFormatter.hashStep(maxDimensionPx, withMin, 31);
        return scalingStrategy.hashCode() + withMax;
    }

    @Override
    public final String toString() {
        return "Config(bitmapConfig=" + bitmapConfig + ", minDimensionPx=" + minDimensionPx + ", maxDimensionPx="
                + maxDimensionPx + ", scalingStrategy=" + scalingStrategy + ")";
    }
}
