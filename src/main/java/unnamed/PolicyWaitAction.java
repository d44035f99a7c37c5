package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

/**
 * The policy step parked in Analytics2.pendingPolicyAction while AppLovin's terms flow asks for
 * the terms; run once they are accepted, it goes on with true.
 */
public final class PolicyWaitAction implements Runnable {
    public final FragmentActivity activity;
    public final Function1 callback;

    public PolicyWaitAction(FragmentActivity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.invoke(Boolean.TRUE);
    }
}
