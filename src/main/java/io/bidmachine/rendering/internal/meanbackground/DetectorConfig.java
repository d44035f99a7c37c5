/*
 * Wraps a DownloadResult sampling strategy alongside a fixed offset of 5 px and a sample size of
 * 25 px, which enter only hashing and text. MeanBackgroundModule passes one to its sampling
 * policy.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.DownloadResult;
import unnamed.RouteLogFormatter;

public final class DetectorConfig {

    public final DownloadResult samplingStrategy;

    public DetectorConfig(DownloadResult samplingStrategy) {
        this.samplingStrategy = samplingStrategy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetectorConfig)) {
            return false;
        }
        DetectorConfig other = (DetectorConfig) o;
        // Equality is identity of the strategy instance, the same as in ContentSamplingConfig.
        return samplingStrategy == other.samplingStrategy;
    }

    @Override
    public final int hashCode() {
        // Folds 5 and then 25 with multiplier 31 before adding the strategy's hash.
        int result = RouteLogFormatter.hashStep(25, Integer.hashCode(5) * 31, 31);
        return samplingStrategy.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Config(maxOffsetPx=5, maxSampleSizePx=25, samplingStrategy=" + samplingStrategy + ")";
    }

}
