/*
 * Immutable record of a request source, a status code and a marker; the constructor throws
 * NullPointerException for a null source.
 */
package unnamed;

public final class RequestEntry {
	public final RequestSource source;
	public final int status;
	public final Marker marker;

	public RequestEntry(RequestSource source, int status, Marker marker, Throwable error) {
		source.getClass();
		this.source = source;
		this.status = status;
		this.marker = marker;
	}
}
