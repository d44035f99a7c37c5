/*
 * Creates a FontEntry from a path, a weight and a map of axis values.
 */
package unnamed;

import java.util.EnumMap;

public interface EntryFactory {
    FontEntry createEntry(String path, int weight, EnumMap axes);
}
