package unnamed;

import android.app.Activity;

/**
 * Kind 3: AdsManager.init's delayed start, which loads the ads once the online parameters had a
 * moment to arrive.
 */
public final class DelayedInitTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedInitTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdsManager.loadAds(activity);
    }
}
