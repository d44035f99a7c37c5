/*
 * Passes a network state change on to every listener registered in a shared NetworkStateRegistry,
 * and asserts that it runs on the main thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class BroadcastingListener implements NetworkStateListener {
    public final NetworkStateRegistry state;

    public BroadcastingListener(NetworkStateRegistry registry) {
        this.state = registry;
    }

    @Override
    public final void notifyListeners(boolean z) {
        Logger2.assertMainThread();
        ArrayList arrayList;
        synchronized (this.state) {
            // The set is copied under the registry's lock, so callbacks run without holding it,
            // and listeners added or removed during the loop don't disturb the iteration.
            arrayList = new ArrayList((HashSet) this.state.listeners);
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((NetworkStateListener) arrayList.get(i)).notifyListeners(z);
        }
    }
}
