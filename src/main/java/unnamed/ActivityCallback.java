package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 2: the policy dialog's result callback for an app with a policy account on Google Play
 * (PolicyConsentFunction). The dialog keeps it (PolicyDialog.resultCallback); nothing in this
 * version calls it.
 */
public final class ActivityCallback implements Function1 {
    public final FragmentActivity activity;
    public final int kind;

    public ActivityCallback(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
