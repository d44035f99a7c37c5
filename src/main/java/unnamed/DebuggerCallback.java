/*
 * Binds a debugger object and an SDK instance to a callback that receives an Activity. It hands
 * all three to one of two static helpers, picked by the selector.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class DebuggerCallback implements com.applovin.impl.d.b {
    public final com.applovin.impl.n debugger;
    public final int selector;
    public final com.applovin.impl.sdk.k sdk;

    public DebuggerCallback(com.applovin.impl.n debugger, com.applovin.impl.sdk.k sdk, int i) {
        this.selector = i;
        this.debugger = debugger;
        this.sdk = sdk;
    }

    @Override // com.applovin.impl.d.b
    public final void a(Activity activity) {
        int i = this.selector;
        com.applovin.impl.sdk.k sdk = this.sdk;
        com.applovin.impl.n debugger = this.debugger;
        // Selector 0 casts the activity to MaxDebuggerAdUnitDetailActivity, and every other value
        // casts it to MaxDebuggerAdUnitWaterfallsListActivity. Passing the other activity type
        // throws ClassCastException.
        switch (i) {
            case 0:
                com.applovin.impl.q.b(debugger, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                return;
            default:
                com.applovin.impl.q.d(debugger, sdk, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
                return;
        }
    }
}
