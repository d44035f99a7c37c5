/*
 * Packages one of nine static ActivityHandler calls, chosen by an integer selector, with a handler
 * and a boolean flag, so the call can run later on whatever executes this Runnable.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask implements Runnable {
    public final boolean enabled;
    public final ActivityHandler handler;
    public final int selector;

    public ActivityHandlerTask(ActivityHandler activityHandler, boolean z, int i) {
        this.selector = i;
        this.handler = activityHandler;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        boolean z = this.enabled;
        ActivityHandler activityHandler = this.handler;
        // Selectors 0 to 7 each pick a specific static method, and any other value, including
        // negatives, falls through to ActivityHandler.e. Every target receives the flag first and
        // the handler second, and nothing is returned.
        switch (i) {
            case 0:
                ActivityHandler.k(z, activityHandler);
                return;
            case 1:
                ActivityHandler.l(z, activityHandler);
                return;
            case 2:
                ActivityHandler.n(z, activityHandler);
                return;
            case 3:
                ActivityHandler.p(z, activityHandler);
                return;
            case 4:
                ActivityHandler.c(z, activityHandler);
                return;
            case 5:
                ActivityHandler.T(z, activityHandler);
                return;
            case 6:
                ActivityHandler.R(z, activityHandler);
                return;
            case 7:
                ActivityHandler.Z(z, activityHandler);
                return;
            default:
                ActivityHandler.e(z, activityHandler);
                return;
        }
    }
}
