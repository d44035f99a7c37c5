/*
 * Extends Logger2 without adding or overriding any members.
 */
package unnamed;

public final class CharRangeSubclass extends Logger2
{
}
