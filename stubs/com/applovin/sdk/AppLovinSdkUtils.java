/*
 * Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkUtils (MAX), which no registry serves: dp to
 * pixel conversion and the ad size type.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A screen of at least 600 dp on its short side counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static class Size {
        private final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
