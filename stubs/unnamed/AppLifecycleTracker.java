/*
 * Stand-in for the TikTok Business SDK's lifecycle tracker (renamed into unnamed by the app's
 * build), which no registry serves: it counts the activities and logs when the app comes to the
 * foreground.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public WeakReference<Activity> currentActivity;
    public boolean handled;
    public int foregroundCount;
    public boolean firstLaunch;
    public int activityCount;

    public static void dispatchResume(WeakReference<Activity> activity, int foregroundCount, boolean firstLaunch) {
        Log.i("TikTokBusinessSdk", "resume " + activity.get() + " foreground " + foregroundCount + " first " + firstLaunch);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        if (activityCount == 1) {
            foregroundCount++;
            dispatchResume(currentActivity, foregroundCount, firstLaunch);
            firstLaunch = false;
            handled = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
