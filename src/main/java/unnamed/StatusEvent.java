/*
 * Status record that adds a code, a message and a timestamp to the base status code and text, all
 * set at construction.
 */
package unnamed;

public final class StatusEvent
  extends BaseStatus
{
  public final int code;
  public final long timestamp;
  public final String message;
  
  public StatusEvent(int statusCode, String statusText, int code, String message, long timestamp)
  {
    super(statusCode, statusText);
    this.code = code;
    this.timestamp = timestamp;
    this.message = message;
  }
}
