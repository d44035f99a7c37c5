/*
 * Blank View kept inside an AdView that reports each touch to DetectTouchUtils before normal
 * dispatch. When it is removed from its window, it marks the AdView as detached and calls its
 * onViewHidden.
 */
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class AdContainerView extends View {

    public final AdView adView;

    public AdContainerView(AdView adView, Context context) {
        super(context);
        this.adView = adView;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        io.bidmachine.media3.common.audio.c.b(adView.logTag, "onDetachedFromWindow", false);
        // attached is cleared before onViewHidden runs, so the hide handling already sees the view
        // as detached.
        adView.attached = false;
        adView.onViewHidden();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionevent) {
        // The touch is reported first, and the result of the normal dispatch still decides whether
        // it counts as handled.
        DetectTouchUtils.viewOnTouch("io.bidmachine",this,motionevent);

        return super.dispatchTouchEvent(motionevent);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The zero-size branch is never taken.
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
