package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Kind 0: the policy dialog is shown for the first time, so its popup event says so.
 */
public final class OnceRunnable implements Function0 {
    public final Ref.ObjectRef holder;
    public final int kind;

    public OnceRunnable(Ref.ObjectRef holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        holder.element = "first_time";
        return Unit.INSTANCE;
    }
}
