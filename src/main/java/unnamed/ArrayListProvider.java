/*
 * Gives each provide() call a new, empty ArrayList, so callers never share a list.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListProvider implements ValueProvider {
    @Override
    public final Object provide() {
        return new ArrayList<>();
    }
}
