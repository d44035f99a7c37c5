/*
 * Supplies the AdAnimationValues used when showing and when hiding an ad view, for a given
 * AnimationType.
 */
package io.bidmachine.rendering.internal.animation;

import android.view.View;

import io.bidmachine.rendering.model.AnimationType;

public interface AnimationValuesProvider {

    AdAnimationValues getShowValues(View adView, AnimationType animationType);

    AdAnimationValues getHideValues(View adView, AnimationType animationType);
}
