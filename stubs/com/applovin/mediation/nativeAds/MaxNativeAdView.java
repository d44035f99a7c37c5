/*
 * Stand-in for AppLovin's com.applovin.mediation.nativeAds.MaxNativeAdView (MAX): the view a native
 * ad is rendered into; the test ad is a grey box reading "Test native ad".
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final TextView title;

    public MaxNativeAdView(int layoutResId, Context context) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(Color.GRAY);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setTitle(String text) {
        title.setText(text);
    }
}
