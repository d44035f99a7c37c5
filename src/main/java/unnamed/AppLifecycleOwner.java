/*
 * Lifecycle owner whose getLifecycle returns the shared AppLifecycle.INSTANCE on every call, so
 * all users see one lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return AppLifecycle.INSTANCE;
    }
}
