package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The end of SdkX's launch flow: MappingFunction's case 6, moved here.
 */
public final class LaunchFlowDone implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // The Boolean argument is ignored. done is set before the pending action runs. The
        // action is cleared only after it returns, so if it throws it stays set.
        Analytics2.done = true;
        Function0 action = Analytics2.pendingAction;
        if (action != null) {
            action.invoke();
        }
        Analytics2.pendingAction = null;
        return Unit.INSTANCE;
    }
}
