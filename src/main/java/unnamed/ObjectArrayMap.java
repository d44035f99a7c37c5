/*
 * Adds no members of its own; it is an ArrayMap under its own class name.
 */
package unnamed;

import androidx.collection.ArrayMap;

public final class ObjectArrayMap extends ArrayMap {}
