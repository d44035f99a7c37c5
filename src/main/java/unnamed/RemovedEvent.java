/*
 * Event wrapping a removed StateBase; toString prints, for example, "Removed[x]", or
 * "Removed[null]" for a null item.
 */
package unnamed;

public final class RemovedEvent {
    public final StateBase item;

    public RemovedEvent(StateBase stateBase) {
        this.item = stateBase;
    }

    @Override
    public String toString() {
        return "Removed[" + this.item + ']';
    }
}
