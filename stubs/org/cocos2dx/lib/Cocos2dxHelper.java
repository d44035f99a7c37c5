/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxHelper: the current activity, the engine's one
 * thread (here a plain looper thread named "GLThread") and the writable path.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

public class Cocos2dxHelper {
    private static Activity sActivity = null;
    private static Handler sGLHandler = null;

    public static void init(final Activity activity) {
        sActivity = activity;
        if (sGLHandler == null) {
            HandlerThread thread = new HandlerThread("GLThread");
            thread.start();
            sGLHandler = new Handler(thread.getLooper());
        }
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void runOnGLThread(final Runnable r) {
        sGLHandler.post(r);
    }

    public static String getWritablePath() {
        return sActivity.getFilesDir().getAbsolutePath();
    }
}
