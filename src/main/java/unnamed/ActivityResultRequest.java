/*
 * Immutable pair of a FragmentActivity and a one-argument Kotlin callback that only holds the two
 * references and has no behaviour of its own.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

public final class ActivityResultRequest {
    public final FragmentActivity activity;
    public final Function1 callback;

    public ActivityResultRequest(FragmentActivity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
