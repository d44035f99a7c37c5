/*
 * Fixed detector settings: a dimension range built from 200 and 512, and a sample step range built
 * from 1 and 8. The offset, sample size and three thresholds are constants. MeanBackgroundModule
 * reads the two ranges to size bitmaps, sampling strategies and controller parameters.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.IntRange;
import unnamed.MapUtils;
import unnamed.RouteLogFormatter;

public final class FullDetectorConfig {

    public final IntRange dimensionsRange = new IntRange(200, 512, 1);
    public final IntRange sampleStepRange = new IntRange(1, 8, 1);

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FullDetectorConfig) {
                FullDetectorConfig other = (FullDetectorConfig) o;
                // The float checks compare constants with themselves, so equality depends only on
                // the two ranges.
                if (dimensionsRange.equals(other.dimensionsRange) && sampleStepRange.equals(other.sampleStepRange)
                        && Float.compare(0.01F, 0.01F) == 0 && Float.compare(0.02F, 0.02F) == 0
                        && Float.compare(0.04F, 0.04F) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the dimension range hash and then 5 and 25. Next it adds the step range, folds
        // 0.01 and 0.02, and adds the hash of 0.04 last.
        int result = RouteLogFormatter.hashStep(25, RouteLogFormatter.hashStep(5, dimensionsRange.hashCode() * 31, 31),
                31);
        int withThresholds = MapUtils.hashStep(0.02F,
                MapUtils.hashStep(0.01F, (sampleStepRange.hashCode() + result) * 31, 31), 31);
        return Float.hashCode(0.04F) + withThresholds;
    }

    @Override
    public final String toString() {
        return "Config(dimensionsRangePx=" + dimensionsRange + ", maxOffsetPx=5, maxSampleSizePx=25, sampleStepRangePx="
                + sampleStepRange
                + ", detectorAlphaThreshold=0.01, detectorTolerance=0.02, detectorBrightnessThreshold=0.04)";
    }

}
