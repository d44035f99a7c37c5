/*
 * Adds a setter, taking receiver, property metadata and new value, to ReadableProperty.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface WritableProperty extends ReadableProperty {
    void setValue(Object obj, KProperty kProperty, Object obj2);
}
