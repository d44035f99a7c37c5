package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the whole process going to the background and back; a return after more than
 * timeoutMillis in the background is logged as a new session.
 */
public final class LifecycleTimeoutObserver implements LifecycleEventObserver {
    public long timeoutMillis;
    public long stoppedAt;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            stoppedAt = System.currentTimeMillis();
        } else if (event == Lifecycle.Event.ON_START && stoppedAt > 0) {
            long away = System.currentTimeMillis() - stoppedAt;
            stoppedAt = 0;
            if (away > timeoutMillis) {
                SdkCore.logInfo("back after " + away + " ms: new session");
            }
        }
    }
}
