/*
 * Lifecycle observer that cancels a job once the observed lifecycle reaches its destroy event.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class CancelOnDestroyObserver implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final BaseMarker job;

    public CancelOnDestroyObserver(Lifecycle lifecycle, BaseMarker baseMarker) {
        this.lifecycle = lifecycle;
        this.job = baseMarker;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Cancels with a null cause, so no specific exception is attached to the cancellation.
        this.job.cancel(null);
    }
}
