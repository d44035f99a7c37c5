/*
 * Defers one of two static ActivityHandler calls for a Play Store subscription, as a Runnable.
 * value 0 chooses the first call and any other value the second; both receive the same handler and
 * subscription.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustPlayStoreSubscription;

public final class SubscriptionTask implements Runnable {
    public final int value;
    public final ActivityHandler handler;
    public final AdjustPlayStoreSubscription subscription;

    public SubscriptionTask(ActivityHandler activityHandler, AdjustPlayStoreSubscription adjustPlayStoreSubscription, int i) {
        this.value = i;
        this.handler = activityHandler;
        this.subscription = adjustPlayStoreSubscription;
    }

    @Override
    public final void run() {
        int i = this.value;
        AdjustPlayStoreSubscription adjustPlayStoreSubscription = this.subscription;
        ActivityHandler activityHandler = this.handler;
        switch (i) {
            case 0:
                ActivityHandler.E(activityHandler, adjustPlayStoreSubscription);
                break;
            default:
                ActivityHandler.w(activityHandler, adjustPlayStoreSubscription);
                break;
        }
    }
}
