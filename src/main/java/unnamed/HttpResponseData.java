/*
 * Immutable holder for a received HTTP response: status, request time, headers, protocol version,
 * body and call context, plus a response time taken when the object is built.
 */
package unnamed;

public final class HttpResponseData {
    public final StatusCode statusCode;
    public final Timestamp requestTime;
    public final Headers headers;
    public final ProtocolVersion version;
    public final Object body;
    public final ContextElementSet callContext;
    public final Timestamp responseTime;

    public HttpResponseData(StatusCode statusCode, Timestamp requestTime, Headers headers, ProtocolVersion version, ResponseBody body, ContextElementSet callContext) {
        this.statusCode = statusCode;
        this.requestTime = requestTime;
        this.headers = headers;
        this.version = version;
        this.body = body;
        this.callContext = callContext;
        // Taken at construction rather than passed in, so it is the moment this object was
        // created.
        this.responseTime = Timestamps.create(null);
    }

    @Override
    public final String toString() {
        // Shows only the status code, leaving headers and body out of the text.
        return "HttpResponseData=(statusCode=" + statusCode + ")";
    }
}
