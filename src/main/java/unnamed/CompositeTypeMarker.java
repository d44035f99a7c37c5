/*
 * Joins FirstMarker and SecondMarker into one type without adding members.
 */
package unnamed;

public interface CompositeTypeMarker extends FirstMarker, SecondMarker {
}
