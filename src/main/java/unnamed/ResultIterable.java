/*
 * Minimal source of a raw Iterator, letting callers walk results without seeing the underlying
 * collection.
 */
package unnamed;

import java.util.Iterator;

public interface ResultIterable {
    Iterator iterator();
}
