/*
 * Immutable event that adds width, height and timestamp to the id and name passed to BaseStatus;
 * the constructor takes the timestamp before the name.
 */
package unnamed;

public final class DimensionedEvent extends BaseStatus {
    public final int width;
    public final int height;
    public final long timestamp;

    public DimensionedEvent(int eventId, long timestamp, String eventName, int width, int height) {
        super(eventId, eventName);
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }
}
