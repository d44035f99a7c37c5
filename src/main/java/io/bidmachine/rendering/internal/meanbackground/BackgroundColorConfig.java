/*
 * Holds a background color plus three fixed thresholds that appear only in hashing and text. Two
 * configs are equal exactly when their colors are equal.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.MapUtils;

public final class BackgroundColorConfig {

    public final Integer backgroundColor;

    public BackgroundColorConfig(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BackgroundColorConfig) {
                BackgroundColorConfig other = (BackgroundColorConfig) o;
                // The float checks compare constants with themselves and always pass, so only
                // backgroundColor decides equality.
                if (backgroundColor.equals(other.backgroundColor) && Float.compare(0.01F, 0.01F) == 0
                        && Float.compare(0.02F, 0.02F) == 0 && Float.compare(0.04F, 0.04F) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The color hash is folded with 0.01 and then 0.02 through hashStep, and the hash of 0.04
        // is added last, so equal colors give equal hashes.
        int result = MapUtils.hashStep(0.02F, MapUtils.hashStep(0.01F, backgroundColor.hashCode() * 31, 31), 31);
        return Float.hashCode(0.04F) + result;
    }

    @Override
    public final String toString() {
        return "Config(backgroundColor=" + backgroundColor
                + ", alphaThreshold=0.01, tolerance=0.02, brightnessThreshold=0.04)";
    }
}
