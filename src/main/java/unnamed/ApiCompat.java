/*
 * Static wrappers over newer Android APIs. They read the SDK extension version, cast untyped
 * objects to MediaRouter2 callback types, and fetch historical process exit reasons from
 * ActivityManager.
 */
package unnamed;

import android.app.ActivityManager;
import android.media.MediaRouter2;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class ApiCompat {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static MediaRouter2.ControllerCallback toControllerCallback(Object obj) {
        // The cast throws ClassCastException when obj is not a ControllerCallback.
        return (MediaRouter2.ControllerCallback) obj;
    }

    public static MediaRouter2.RouteCallback toRouteCallback(Object obj) {
        return (MediaRouter2.RouteCallback) obj;
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager, String str) {
        // A pid of 0 asks for exit records of every process of the given package, capped at 10
        // entries.
        List historicalProcessExitReasons = activityManager.getHistoricalProcessExitReasons(str, 0, 10);
        return historicalProcessExitReasons;
    }

    public static List getHistoricalExitReasonsLimited(ActivityManager activityManager, String str, int i) {
        List historicalProcessExitReasons = activityManager.getHistoricalProcessExitReasons(str, 0, i);
        return historicalProcessExitReasons;
    }

    public static void noOp() {
    }
}
