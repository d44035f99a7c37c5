/*
 * Value holder for a view's alpha and X/Y translation, built either from explicit floats or from a
 * View's current properties. Equality compares all three fields with Float.compare, and hashCode
 * combines the same three fields in the same order, keeping the two consistent.
 */
package io.bidmachine.rendering.internal.animation;

import android.view.View;

import unnamed.MapUtils;
import unnamed.StateCodes;

public final class AdAnimationValues {

    public final float alpha;
    public final float translationX;
    public final float translationY;

    public AdAnimationValues(float alpha, float translationX, float translationY) {
        this.alpha = alpha;
        this.translationX = translationX;
        this.translationY = translationY;
    }

    public AdAnimationValues(View view) {
        // Reads the view's values once, so the object does not follow later changes to the view.
        this(view.getAlpha(), view.getTranslationX(), view.getTranslationY());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdAnimationValues)) {
            return false;
        } else {
            AdAnimationValues that = (AdAnimationValues) other;
            
            // Float.compare makes NaN equal to NaN and treats 0.0f and -0.0f as different, unlike
            // ==.
            if (Float.compare(this.alpha, that.alpha) != 0) {
                return false;
            } else if (Float.compare(this.translationX, that.translationX) != 0) {
                return false;
            } else {
                return Float.compare(this.translationY, that.translationY) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        int $result = Float.hashCode(this.alpha) * 31;
        $result = MapUtils.hashFloat(this.translationX, $result, 31);
        return Float.hashCode(this.translationY) + $result;
    }

    @Override
    public String toString() {
        return StateCodes.appendAndClose(new StringBuilder("AdAnimationValues(alpha=").append(this.alpha)
                .append(", translationX=").append(this.translationX)
                .append(", translationY="), this.translationY, ')');
    }
}
