package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Builds PolicyDialogFragment2 of its type from a context: DispatchFunction's cases 7 (type 0) and
 * 11 (type 1), moved here.
 */
public final class PolicyDialogFunction implements Function1 {
    public final int dialogType;

    public PolicyDialogFunction(int dialogType) {
        this.dialogType = dialogType;
    }

    @Override
    public final Object invoke(Object arg) {
        return new PolicyDialogFragment2((Context) arg, dialogType);
    }
}
