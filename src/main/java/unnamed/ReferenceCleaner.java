package unnamed;

import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 5: the buttons of the policy's exit confirmation. Exit answers false, as a disagree does;
 * back shows the policy dialog again with the arguments it had.
 */
public final class ReferenceCleaner implements Function1 {
    public final ActivityResultRequest listener;
    public final PolicyDialogFragment2 fragment;
    public final Function1 resultCallback;
    public final Bundle bundle;
    public final int kind;

    public ReferenceCleaner(ActivityResultRequest listener, PolicyDialogFragment2 fragment, Function1 resultCallback, Bundle bundle, int kind) {
        this.listener = listener;
        this.fragment = fragment;
        this.resultCallback = resultCallback;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object exit) {
        if ((Boolean) exit) {
            if (listener != null) {
                UMConfigure.submitPolicyGrantResult(listener.activity, false);
                listener.callback.invoke(Boolean.FALSE);
            }
        } else {
            PolicyDialogFragment2 policy = new PolicyDialogFragment2(fragment.context, 1);
            policy.listener = listener;
            policy.resultCallback = resultCallback;
            policy.arguments.putAll(bundle);
            policy.show();
        }
        return Unit.INSTANCE;
    }
}
