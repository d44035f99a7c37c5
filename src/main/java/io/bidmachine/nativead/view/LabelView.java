/*
 * A frame layout that reports every touch it dispatches to a touch-detection utility, and that
 * builds image views for label data. createLabelImage does not add the image to this layout; the
 * caller attaches it. The image carries LinearLayout params, so its size and margins only take
 * effect inside a LinearLayout parent.
 */
package io.bidmachine.nativead.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import io.bidmachine.LabelData;
import io.bidmachine.util.Utils;

public final class LabelView extends FrameLayout {

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The label's width and height are converted from dp to pixels so the image keeps the same
     * physical size across screen densities. The bitmap is scaled to fit inside that box. Only the
     * start and end margins are applied; the top and bottom margins are always zero.
     */
    public final ImageView createLabelImage(LabelData labelData, int startMargin, int endMargin) {
        Context context = getContext();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(labelData.getImage());
        int width = Utils.dpToPx(imageView.getContext(), labelData.getWidthDp());
        int height = Utils.dpToPx(imageView.getContext(), labelData.getHeightDp());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(startMargin, 0, endMargin, 0);
        imageView.setLayoutParams(layoutParams);

        return imageView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The event is reported before normal dispatch, so it is seen even when a child consumes
        // it. The return value comes only from the framework's dispatch.
        DetectTouchUtils.viewOnTouch("io.bidmachine", this,  motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The empty-size branch is disabled; the view always measures normally.
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
