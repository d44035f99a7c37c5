package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run once the online parameters are ready: AdsManager's settings are read again and the slots
 * they add are loaded (DispatchCallable's case 1).
 */
public final class ConfigUpdateTask implements Function0<Unit> {
    public final FragmentActivity activity;

    public ConfigUpdateTask(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // The config update is skipped once AdsManager.updated is already set.
        if (!AdsManager.updated) {
            AdsManager.updated = true;
            AdsManager.updateConfig(activity, true);
        }
        return Unit.INSTANCE;
    }
}
