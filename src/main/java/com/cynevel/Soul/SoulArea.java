package com.cynevel.Soul;

import android.app.Activity;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The band at the top of the game's window that the game must keep its UI out of: the safe-area
 * top inset of the display cutout (notch), in pixels.
 */
public class SoulArea {
    private static SoulArea mInstace = null;

    /**
     * Created lazily on the first call.
     */
    public static SoulArea getInstance() {
        if (mInstace == null) {
            mInstace = new SoulArea();
        }
        return mInstace;
    }

    /**
     * Read from the window's current insets on every call, so it follows rotation. 0 when the
     * screen has no cutout, the window does not reach into it, or the window is not shown yet.
     */
    public int getAreaHeight() {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity == null) {
            return 0;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (insets == null) {
            return 0;
        }
        DisplayCutoutCompat cutout = insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
