/*
 * Marker type that is a kotlinx Flow and adds no members.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface ComposedInterface extends Flow {
}
