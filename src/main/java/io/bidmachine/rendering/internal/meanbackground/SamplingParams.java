/*
 * Value holder for the controller's sampling settings: a fallback color, the largest dimension and
 * the two sample step bounds, with PixelReader.DEFAULT as a fixed strategy. MeanBackgroundModule
 * fills it from the detector's ranges.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.RouteLogFormatter;

public final class SamplingParams {

    public final int defaultColor;
    public final int maxDimensionPx;
    public final int minSampleStepPx;
    public final int maxSampleStepPx;

    public SamplingParams(int defaultColor, int maxDimensionPx, int minSampleStepPx, int maxSampleStepPx) {
        this.defaultColor = defaultColor;
        this.maxDimensionPx = maxDimensionPx;
        this.minSampleStepPx = minSampleStepPx;
        this.maxSampleStepPx = maxSampleStepPx;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SamplingParams) {
                SamplingParams other = (SamplingParams) o;
                // The strategy is not compared, because it is always PixelReader.DEFAULT.
                if (defaultColor == other.defaultColor && maxDimensionPx == other.maxDimensionPx
                        && minSampleStepPx == other.minSampleStepPx && maxSampleStepPx == other.maxSampleStepPx) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each int in field order with multiplier 31 and adds the constant strategy hash
        // last, so equal fields always give equal hashes.
        int result = Integer.hashCode(defaultColor) * 31;
        int withMaxDimension = RouteLogFormatter.hashStep(maxDimensionPx, result, 31);
        int withMinStep = RouteLogFormatter.hashStep(minSampleStepPx, withMaxDimension, 31);
        int withMaxStep = RouteLogFormatter.hashStep(maxSampleStepPx, withMinStep, 31);
        return PixelReader.DEFAULT.hashCode() + withMaxStep;
    }

    @Override
    public final String toString() {
        return "Config(defaultColor=" + defaultColor + ", maxDimensionPx=" + maxDimensionPx + ", minSampleStepPx="
                + minSampleStepPx + ", maxSampleStepPx=" + maxSampleStepPx + ", samplingStrategy="
                + PixelReader.DEFAULT + ")";
    }

}
