package unnamed;

import android.content.Context;

/**
 * The policy dialog's stored state (prefs "ew_policy"): the answer (1 once accepted) and the
 * flags of what was shown before (bit 8: the policy dialog).
 */
public final class GenericWrapper extends StoredValue {
    public final StoredValue flags;

    public GenericWrapper(Context context) {
        super(context.getSharedPreferences("ew_policy", 0), "policy_state");
        this.flags = new StoredValue(preferences, "flags");
    }

    public final void addFlag(long flag) {
        flags.setValue(flags.getValue() | flag);
    }
}
