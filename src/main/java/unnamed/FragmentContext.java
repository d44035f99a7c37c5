package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One type of the in-house dialogs: the key its fragment is shown under, the factory that builds
 * the dialog again from a context when the fragment is recreated, and the state its slots keep.
 */
public final class FragmentContext {
    public final String key;
    public final Function1 factory;
    public final FragmentState state = new FragmentState(5);
    // The slots are emptied when the dialog really closes.
    public final boolean clearOnDismiss;

    public FragmentContext(String key, Function1 factory, boolean clearOnDismiss) {
        this.key = key;
        this.factory = factory;
        this.clearOnDismiss = clearOnDismiss;
    }
}
