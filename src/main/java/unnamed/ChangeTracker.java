/*
 * Holds a replaceable result handler, a listener list and a replaceable bundle listener, and
 * registers a ChangeTrackerListener for itself with the given provider slot.
 */
package unnamed;

import java.util.ArrayList;

public final class ChangeTracker {
    public volatile ResultCallback4 handler;
    public final ArrayList listeners;
    public volatile BundleConsumer listener;

    public ChangeTracker(ProviderSlot pp) {
        EmptyResultCallback rb = new EmptyResultCallback();
        SensitiveInputHelper v = new SensitiveInputHelper(13);
        this.handler = rb;
        this.listeners = new ArrayList();
        this.listener = v;
        // Registration comes last, so the listener never sees this object before its fields are
        // set.
        pp.register(new ChangeTrackerListener(this));
    }
}
