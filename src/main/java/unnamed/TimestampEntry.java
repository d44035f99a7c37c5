/*
 * Adds one mutable long timestamp field to BaseEntry, with no unit enforced.
 */
package unnamed;

public final class TimestampEntry extends BaseEntry {
    public long timestamp;
}
