package unnamed;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.umeng.analytics.MobclickAgent;

/**
 * Tells an analytics SDK when an activity resumes and pauses: kind 0 Adjust, kind 1 UMeng.
 */
public final class ActivityLifecycleRelay extends ActivityCallbacksAdapter {
    public final int kind;

    public ActivityLifecycleRelay(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (kind == 0) {
            Adjust.onResume();
        } else {
            MobclickAgent.onResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (kind == 0) {
            Adjust.onPause();
        } else {
            MobclickAgent.onPause(activity);
        }
    }
}
