/*
 * Contract for storing elements together with a type string and for listing the stored keys.
 */
package unnamed;

import java.util.Set;

public interface StringSetStore {
    void storeAll(Iterable elements, String mimeType);
    Set getKeys();
}
