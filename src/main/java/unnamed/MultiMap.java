/*
 * Interface for a map in which one key holds a collection of values.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface MultiMap {
    Collection entries();

    Collection get(Object key);

    Map asMap();

    boolean put(Object key, Object value);

    boolean remove(Object key, Object value);

    int size();

    Collection values();
}
