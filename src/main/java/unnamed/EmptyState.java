/*
 * A state that returns itself, always reports active and never reports detached.
 */
package unnamed;

public final class EmptyState extends StateBase implements StateMarker {
    @Override
    public EmptyState self() {
        return this;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isDetached() {
        return false;
    }
}
