package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;

/**
 * Values of one pooled state, by int slot (TStatePool puts the initial state in slot 100).
 */
public class TState {
    public final HashMap<Integer, Object> values = new HashMap<>();

    public synchronized void put(int slot, Object value) {
        values.put(slot, value);
    }

    /**
     * Closes the values that hold resources; the values stay in their slots until reset.
     */
    public synchronized void release() {
        for (Object value : values.values()) {
            if (value instanceof Closeable) {
                try {
                    ((Closeable) value).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Empties every slot.
     */
    public synchronized void reset() {
        values.clear();
    }
}
