/*
 * Wraps a DownloadResult sampling strategy together with a fixed minimum content size of 35 px,
 * which appears only in hashing and text.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.DownloadResult;

public final class ContentSamplingConfig {

    public final DownloadResult samplingStrategy;

    public ContentSamplingConfig(DownloadResult samplingStrategy) {
        this.samplingStrategy = samplingStrategy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContentSamplingConfig)) {
            return false;
        }
        ContentSamplingConfig other = (ContentSamplingConfig) o;
        // This is a reference comparison: two configs are equal only when they hold the same
        // DownloadResult instance.
        return samplingStrategy == other.samplingStrategy;
    }

    @Override
    public final int hashCode() {
        // The constant 35 is folded in first, so the strategy's hash alone tells configs apart.
        int result = Integer.hashCode(35) * 31;
        return samplingStrategy.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Config(minContentDimensionPx=35, samplingStrategy=" + samplingStrategy + ")";
    }
}
