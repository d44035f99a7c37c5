/*
 * Smooth scroller that supplies no direction vector and reports a zero horizontal and vertical
 * offset for the target view, so no alignment scroll is added once the target is found.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ZeroOffsetSmoothScroller extends LinearSmoothScroller {

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    public ZeroOffsetSmoothScroller(Context context) {
        super(context);
    }
}
